// Stand-in for Minecraft's Inventory: hotbar 0-8, main 9-35, off hand 40; add puts what fits and leaves the rest in
// the given stack.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;
    public final Player player;
    public int selected;
    private final NonNullList<ItemStack> slots = NonNullList.withSize(41, ItemStack.EMPTY);

    public Inventory(Player player) { this.player = player; }

    @Override public int getContainerSize() { return slots.size(); }
    @Override public ItemStack getItem(int slot) { return slots.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { slots.set(slot, stack); }
    @Override public void setChanged() { }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack taken = slots.get(slot).split(count);
        if (slots.get(slot).isEmpty()) slots.set(slot, ItemStack.EMPTY);
        return taken;
    }

    public ItemStack getSelected() { return slots.get(selected); }

    /** Merges into matching stacks, then fills empty slots; true when all of it went in. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            // Only slots 0-35 are tried, in index order, unlike Minecraft, which first merges into
            // the selected slot and the off-hand stack.
            for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
                ItemStack there = slots.get(i);
                int limit = Math.min(stack.getMaxStackSize(), getMaxStackSize());
                if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack)) {
                    int moved = Math.min(stack.getCount(), limit - there.getCount());
                    if (moved > 0) {
                        there.grow(moved);
                        stack.shrink(moved);
                    }
                } else if (pass == 1 && there.isEmpty()) {
                    slots.set(i, stack.split(limit));
                }
            }
        }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack) {
        if (!add(stack) && !stack.isEmpty()) player.drop(stack, false);
    }
}
