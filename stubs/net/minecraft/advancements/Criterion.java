// Stand-in for Minecraft's advancement Criterion: keeps what unlocks a recipe (advancements are not written).
package net.minecraft.advancements;

public record Criterion<T>(T trigger) {
}
