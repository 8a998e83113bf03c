// Stand-in for Minecraft's BakedQuad: keeps a quad's tint index and face.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

public class BakedQuad {
    private final int tintIndex;
    private final Direction direction;

    public BakedQuad(int tintIndex, Direction direction) {
        this.tintIndex = tintIndex;
        this.direction = direction;
    }

    public boolean isTinted() { return tintIndex >= 0; }
    public Direction getDirection() { return direction; }
}
