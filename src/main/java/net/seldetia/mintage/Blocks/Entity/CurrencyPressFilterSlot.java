package net.seldetia.mintage.Blocks.Entity;

import com.simibubi.create.foundation.blockEntity.ValueBoxTransform;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Places the press's filter slot at the centre of its top face.
 */
public class CurrencyPressFilterSlot extends ValueBoxTransform {
    @Override
    public Vec3 getLocalOffset(BlockState state) {
        return new Vec3(8 / 16.0, 16.5 / 16.0, 8 / 16.0);
    }
}
