// Stand-in for Minecraft's LevelAccessor: a level as Create's value boxes are handed it; the stand-in Level is one.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
