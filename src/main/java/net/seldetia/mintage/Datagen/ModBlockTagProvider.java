/*
 * Generates block tag data under the mintage namespace, recording which tool type mines each of
 * the mod's machine blocks and which minimum tool tier the tags assign to it.
 */
package net.seldetia.mintage.Datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.seldetia.mintage.Registry.ModBlocks;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "mintage", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // The currency table is the only block here mined with an axe; the minter, printer and
        // press are all pickaxe blocks.
        tag(BlockTags.MINEABLE_WITH_AXE)
                .add(ModBlocks.CURRENCY_TABLE.get());
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.MINTER.get())
                .add(ModBlocks.PRINTER.get())
                .add(ModBlocks.CURRENCY_PRESS.get());
        // The press is left out of the stone tier and appears only in the iron tier, so it asks
        // for a stronger tool than the other three blocks.
        tag(BlockTags.NEEDS_STONE_TOOL)
                .add(ModBlocks.CURRENCY_TABLE.get())
                .add(ModBlocks.MINTER.get())
                .add(ModBlocks.PRINTER.get());
        tag(BlockTags.NEEDS_IRON_TOOL)
                .add(ModBlocks.CURRENCY_PRESS.get());
    }
}
