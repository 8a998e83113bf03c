/*
 * Generates crafting recipes for the mod's blocks and items, mixing vanilla ingredients with
 * Create mod items fetched by registry id. Each recipe is built with a builder, given an
 * unlockedBy trigger so it unlocks in the recipe book once the player holds the named item, and
 * saved to the shared RecipeOutput. Rose quartz nuggets and polished rose quartz convert both ways
 * at a 9 to 1 ratio, so either form can be turned into the other.
 */
package net.seldetia.mintage.Datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;
import net.seldetia.mintage.Registry.ModBlocks;
import net.seldetia.mintage.Registry.ModItems;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {

    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {

        // Create items are resolved from the registry by id, so these lookups find the right items
        // only when Create's items are registered while data generation runs.
        Item andesiteCasing = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "andesite_casing"));
        Item tableCloth = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "andesite_table_cloth"));
        // Reading the rows from top to bottom: table cloth, book and table cloth across the top,
        // then andesite casing and a polished andesite slab down the middle column.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, ModBlocks.CURRENCY_TABLE.get())
                .pattern("LBL")
                .pattern(" C ")
                .pattern(" S ")
                .define('L', tableCloth)
                .define('B',   Items.BOOK)
                .define('C',   andesiteCasing)
                .define('S', Items.POLISHED_ANDESITE_SLAB)
                .unlockedBy("has_andesite_casing", has(andesiteCasing))
                .save(recipeOutput);

        Item ironSheet = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "iron_sheet"));
        Item andesiteAlloy = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "andesite_alloy"));
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.MINTER.get())
                .pattern("IPI")
                .pattern("S S")
                .pattern("III")
                .define('I', Items.IRON_INGOT)
                .define('P', Items.PISTON)
                .define('S', ironSheet)
                .unlockedBy("has_iron_sheet", has(ironSheet))
                .save(recipeOutput);

        // Uses the same frame as the minter, except the bottom centre slot takes andesite alloy
        // instead of an iron ingot, and the recipe unlocks from the alloy rather than the sheet.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.PRINTER.get())
                .pattern("IPI")
                .pattern("S S")
                .pattern("IAI")
                .define('I', Items.IRON_INGOT)
                .define('P', Items.PISTON)
                .define('S', ironSheet)
                .define('A', andesiteAlloy)
                .unlockedBy("has_andesite_alloy", has(andesiteAlloy))
                .save(recipeOutput);

        Item polishedRoseQuartz = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "polished_rose_quartz"));
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModItems.WALLET_ITEM.get())
                .pattern(" Q ")
                .pattern("L L")
                .pattern(" L ")
                .define('Q', polishedRoseQuartz)
                .define('L', Items.LEATHER)
                .unlockedBy("has_polished_rose_quartz", has(polishedRoseQuartz))
                .save(recipeOutput);

        // One polished rose quartz splits into 9 nuggets, and the nine-nugget recipe below
        // reverses this exactly, so the round trip neither gains nor loses material.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ModItems.ROSE_QUARTZ_NUGGET.get(), 9)
                .requires(polishedRoseQuartz)
                .unlockedBy("has_polished_rose_quartz", has(polishedRoseQuartz))
                .save(recipeOutput, "mintage:rose_quartz_nugget_from_polished");

        // The output is a Create item, so its default recipe id would fall in the create
        // namespace; the explicit id keeps this recipe under mintage.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, polishedRoseQuartz)
                .pattern("NNN")
                .pattern("NNN")
                .pattern("NNN")
                .define('N', ModItems.ROSE_QUARTZ_NUGGET.get())
                .unlockedBy("has_rose_quartz_nugget", has(ModItems.ROSE_QUARTZ_NUGGET.get()))
                .save(recipeOutput, "mintage:polished_rose_quartz_from_nuggets");

        // This is a single-row pattern of nugget, wool, nugget, so it fits in any row of the grid,
        // and W accepts any item in the wool tag.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.PRESS_FILTER.get())
                .pattern("NWN")
                .define('N', ModItems.ROSE_QUARTZ_NUGGET.get())
                .define('W', ItemTags.WOOL)
                .unlockedBy("has_rose_quartz_nugget", has(ModItems.ROSE_QUARTZ_NUGGET.get()))
                .save(recipeOutput);

        Item cogwheel = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "cogwheel"));
        Item brassCasing = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "brass_casing"));
        Item brassBlock = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("create", "brass_block"));
        // The blank side columns are trimmed when the shaped pattern is built, so this column of
        // cogwheel, brass casing and brass block fits in any column of the grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.CURRENCY_PRESS.get())
                .pattern(" C ")
                .pattern(" B ")
                .pattern(" M ")
                .define('C', cogwheel)
                .define('B', brassCasing)
                .define('M', brassBlock)
                .unlockedBy("has_brass_casing", has(brassCasing))
                .save(recipeOutput);
    }
}
