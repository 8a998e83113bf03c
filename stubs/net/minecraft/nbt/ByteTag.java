// Stand-in for Minecraft's ByteTag: a byte (or boolean, 1/0) NBT value, equal by value.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }

    public static ByteTag valueOf(boolean v) { return new ByteTag((byte) (v ? 1 : 0)); }

    public byte getAsByte() { return value; }

    public byte getId() { return 1; }
}
