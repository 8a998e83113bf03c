package net.seldetia.mintage.Blocks.Entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

/**
 * Places the press's filter slot at the centre of its top face, lying flat on it.
 */
public class CurrencyPressFilterSlot extends ValueBoxTransform {
    @Override
    public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) {
        return new Vec3(8 / 16.0, 16.5 / 16.0, 8 / 16.0);
    }

    // A quarter turn back about X turns the slot's face from south to up.
    @Override
    public void rotate(LevelAccessor level, BlockPos pos, BlockState state, PoseStack ms) {
        ms.mulPose(new Quaternionf().rotationX((float) -Math.PI / 2));
    }
}
