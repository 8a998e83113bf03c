// Stand-in for Create's FilteringRenderer: asks the slot for its place and turn with the block entity's level,
// position and state, and records the filter item, the place and the turned pose instead of drawing them.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

public class FilteringRenderer {
    /** Every filter slot drawn, in order; a run may read or clear it. */
    public static final List<Drawn> DRAWN = new ArrayList<>();

    public record Drawn(SmartBlockEntity be, ItemStack filter, Vec3 place, Matrix4f pose, int light) {}

    public static void renderOnBlockEntity(SmartBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        for (BlockEntityBehaviour b : be.getAllBehaviours()) {
            if (b instanceof FilteringBehaviour f) {
                ValueBoxTransform slot = f.getSlotPositioning();
                Vec3 place = slot.getLocalOffset(be.getLevel(), be.getBlockPos(), be.getBlockState());
                ms.pushPose();
                ms.translate((float) place.x, (float) place.y, (float) place.z);
                slot.rotate(be.getLevel(), be.getBlockPos(), be.getBlockState(), ms);
                DRAWN.add(new Drawn(be, f.getFilter(), place, new Matrix4f(ms.last().pose()), light));
                ms.popPose();
                return;
            }
        }
    }
}
