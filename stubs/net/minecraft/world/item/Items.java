// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item PAPER = register("paper");
    public static final Item BOOK = register("book");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item PISTON = register("piston");
    public static final Item LEATHER = register("leather");
    public static final Item POLISHED_ANDESITE_SLAB = register("polished_andesite_slab");
    public static final Item WHITE_WOOL = register("white_wool");
    public static final Item GOLD_NUGGET = register("gold_nugget");

    /**
     * All are plain Items stacking to 64; in Minecraft, piston, slab and wool are BlockItems.
     */
    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
