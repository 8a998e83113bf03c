// Stand-in for Create's FilteringBehaviour: a filter slot on a block that keeps a one-item copy of what is set,
// kept through save and load.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.ValueBoxTransform;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class FilteringBehaviour extends BlockEntityBehaviour {
    private final ValueBoxTransform slotPositioning;
    private ItemStack filter = ItemStack.EMPTY;

    public FilteringBehaviour(SmartBlockEntity blockEntity, ValueBoxTransform slotPositioning) {
        super(blockEntity);
        this.slotPositioning = slotPositioning;
    }

    public ValueBoxTransform getSlotPositioning() { return slotPositioning; }

    public ItemStack getFilter() { return filter; }

    /** What a player's click on the filter slot does with the held stack. */
    public boolean setFilter(ItemStack stack) {
        filter = stack.copyWithCount(1);
        blockEntity.setChanged();
        return true;
    }

    @Override
    public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        tag.put("Filter", ItemStack.OPTIONAL_CODEC.encode(filter));
    }

    @Override
    public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        filter = ItemStack.parseOptional(registries, tag.getCompound("Filter"));
    }
}
