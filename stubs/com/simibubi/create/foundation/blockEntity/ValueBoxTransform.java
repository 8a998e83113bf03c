// Stand-in for Create's ValueBoxTransform: places a value slot on a block; a subclass gives the slot's local offset.
package com.simibubi.create.foundation.blockEntity;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class ValueBoxTransform {
    /** The slot's centre in block-local units (0 to 1 on each axis). */
    public abstract Vec3 getLocalOffset(BlockState state);
}
