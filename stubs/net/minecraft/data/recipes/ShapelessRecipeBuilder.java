// Stand-in for Minecraft's ShapelessRecipeBuilder: collects ingredients, emits a crafting_shapeless recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends CraftingRecipeBuilder<ShapelessRecipeBuilder> {
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super("crafting_shapeless", category, result, count);
    }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    /**
     * Appends JSON, not an Ingredient as in Minecraft, which also offers requires with a count.
     */
    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(ingredient("item", itemId(item)));
        return this;
    }

    void addBody(ResourceLocation id, JsonObject json) {
        json.add("ingredients", ingredients.deepCopy());
    }
}
