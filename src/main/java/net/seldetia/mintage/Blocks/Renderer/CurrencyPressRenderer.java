/*
 * Draws the currency press block entity each frame. It fetches a cached partial model for the
 * inner part and applies Create's standard kinetic rotation and the block's light to it. It then
 * writes that model into the cutout-mipped layer and finally draws the filter slot overlay on top.
 * getRotatedModel supplies the model that renderSafe spins.
 */
package net.seldetia.mintage.Blocks.Renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringRenderer;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.seldetia.mintage.Blocks.Entity.CurrencyPressBlockEntity;
import net.seldetia.mintage.Registry.ModPartialModels;

public class CurrencyPressRenderer extends KineticBlockEntityRenderer<CurrencyPressBlockEntity> {

    public CurrencyPressRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(CurrencyPressBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        BlockState state = be.getBlockState();

        SuperByteBuffer superBuffer = getRotatedModel(be, state);

        // When no model comes back, the rotating part is skipped but the filter overlay below
        // still draws.
        if (superBuffer != null) {
            this.standardKineticRotationTransform(superBuffer, be, light);
            superBuffer.light(light).renderInto(ms, buffer.getBuffer(RenderType.cutoutMipped()));
        }

        // Runs after the model and outside the null check, so the filter overlay appears even
        // without a rotating model.
        FilteringRenderer.renderOnBlockEntity(be, partialTicks, ms, buffer, light, overlay);
    }

    @Override
    protected SuperByteBuffer getRotatedModel(CurrencyPressBlockEntity be, BlockState state) {
        return CachedBuffers.partial(ModPartialModels.CURRENCY_PRESS_INNER, state);
    }
}
