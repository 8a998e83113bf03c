// Stand-in for Create's KineticBlockEntityRenderer: render() calls renderSafe(); the rotation is only kept on the buffer.
package com.simibubi.create.content.kinetics.base;

import com.mojang.blaze3d.vertex.PoseStack;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntityRenderer<T extends KineticBlockEntity> implements BlockEntityRenderer<T> {
    public KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(T be, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        renderSafe(be, partialTick, ms, buffer, light, overlay);
    }

    protected void renderSafe(T be, float partialTick, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {}

    protected SuperByteBuffer getRotatedModel(T be, BlockState state) {
        return null;
    }

    /** Keeps axis Y, the speed and its degrees per tick (rpm * 360 / 60 / 20) on the buffer, and the light. */
    protected void standardKineticRotationTransform(SuperByteBuffer buffer, T be, int light) {
        buffer.axis = Direction.Axis.Y;
        buffer.speed = be.getSpeed();
        buffer.degreesPerTick = buffer.speed * 0.3f;
        buffer.light(light);
    }
}
