// Stand-in for Create's FilteringRenderer: records the filter item and slot place instead of drawing them.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class FilteringRenderer {
    /** Every filter slot drawn, in order; a run may read or clear it. */
    public static final List<Drawn> DRAWN = new ArrayList<>();

    public record Drawn(SmartBlockEntity be, ItemStack filter, Vec3 place, int light) {}

    public static void renderOnBlockEntity(SmartBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        for (BlockEntityBehaviour b : be.getAllBehaviours()) {
            if (b instanceof FilteringBehaviour f) {
                DRAWN.add(new Drawn(be, f.getFilter(), f.getSlotPositioning().getLocalOffset(be.getBlockState()), light));
                return;
            }
        }
    }
}
