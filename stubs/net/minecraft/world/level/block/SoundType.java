// Stand-in for Minecraft's SoundType: a named set of block sounds; plain.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType WOOD = new SoundType("wood");
}
