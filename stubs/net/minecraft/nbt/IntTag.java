// Stand-in for Minecraft's IntTag: an int NBT value, equal by value.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public static IntTag valueOf(int v) { return new IntTag(v); }

    public int getAsInt() { return value; }

    public byte getId() { return 3; }
}
