// Stand-in for Create's ValueBoxTransform: places a value slot on a block; a subclass gives the slot's local offset
// and turns the slot where it is drawn.
package com.simibubi.create.foundation.blockEntity.behaviour;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class ValueBoxTransform {
    /** The slot's centre in block-local units (0 to 1 on each axis). */
    public abstract Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state);

    /** Turns the pose, already at the slot's centre, so the slot's face (+Z before the turn) looks out of the block. */
    public abstract void rotate(LevelAccessor level, BlockPos pos, BlockState state, PoseStack ms);
}
