// Stand-in for Minecraft's StringTag: a string NBT value, equal by value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String v) { return new StringTag(v); }

    public String getAsString() { return value; }

    public byte getId() { return 8; }
}
