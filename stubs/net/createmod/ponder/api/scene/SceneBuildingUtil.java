// Stand-in for Ponder's SceneBuildingUtil: grid positions, plain selections and block-relative vectors.
package net.createmod.ponder.api.scene;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public class SceneBuildingUtil {
    public Grid grid() { return new Grid(); }
    public Select select() { return new Select(); }
    public Vectors vector() { return new Vectors(); }

    public static class Grid {
        public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
    }

    public static class Select {
        /**
         * Keeps only the kind and y, with no positions, unlike Ponder, whose selection covers that
         * whole layer of the scene's bounds.
         */
        public Selection layer(int y) { return new Selection("layer", y, List.of()); }
        public Selection layersFrom(int y) { return new Selection("layersFrom", y, List.of()); }
        public Selection position(BlockPos pos) { return new Selection("position", pos, List.of()); }
    }

    public static class Vectors {
        public Vec3 centerOf(BlockPos p) { return new Vec3(p.getX() + .5, p.getY() + .5, p.getZ() + .5); }
        public Vec3 topOf(BlockPos p) { return new Vec3(p.getX() + .5, p.getY() + 1, p.getZ() + .5); }

        public Vec3 blockSurface(BlockPos p, Direction d) {
            return new Vec3(p.getX() + .5 + d.getStepX() * .5, p.getY() + .5 + d.getStepY() * .5, p.getZ() + .5 + d.getStepZ() * .5);
        }
    }
}
