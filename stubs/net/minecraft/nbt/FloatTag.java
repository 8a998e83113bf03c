// Stand-in for Minecraft's FloatTag: a float NBT value, equal by value.
package net.minecraft.nbt;

public record FloatTag(float value) implements Tag {
    public static FloatTag valueOf(float v) { return new FloatTag(v); }

    public float getAsFloat() { return value; }

    public byte getId() { return 5; }
}
