// Stand-in for Catnip's SuperByteBuffer: keeps its partial model, state, light and rotation; renderInto records it.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class SuperByteBuffer {
    public final PartialModel model;
    public final BlockState state;
    public int light;
    public Direction.Axis axis;
    public float speed, degreesPerTick;

    public SuperByteBuffer(PartialModel model, BlockState state) {
        this.model = model;
        this.state = state;
    }

    public SuperByteBuffer light(int light) {
        this.light = light;
        return this;
    }

    /** Adds this buffer to the consumer's drawn buffers when it is a recording BufferBuilder. */
    public void renderInto(PoseStack ms, VertexConsumer consumer) {
        if (consumer instanceof BufferBuilder b) b.buffers.add(this);
    }
}
