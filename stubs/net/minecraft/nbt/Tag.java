// Stand-in for Minecraft's NBT Tag: common type of the stand-in NBT values, with its type id.
package net.minecraft.nbt;

public interface Tag {
    byte TAG_COMPOUND = 10;

    byte getId();
}
