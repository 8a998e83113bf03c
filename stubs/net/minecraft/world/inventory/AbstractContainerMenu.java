// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack, and PICKUP clicks as the game does them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int i) { return slots.get(i); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public MenuType<?> getType() { return menuType; }

    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    /** PICKUP with button 0 (all) or 1 (half / one); QUICK_MOVE asks quickMoveStack; other types do nothing. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= slots.size() || (button != 0 && button != 1)) return;
        Slot s = slots.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            if (!s.mayPickup(player)) return;
            ItemStack r = quickMoveStack(player, slotId);
            while (!r.isEmpty() && ItemStack.isSameItem(s.getItem(), r)) r = quickMoveStack(player, slotId);
            return;
        }
        if (type != ClickType.PICKUP) return;
        ItemStack in = s.getItem(), c = carried;
        if (in.isEmpty()) {
            if (!c.isEmpty()) setCarried(insert(s, c, button == 0 ? c.getCount() : 1));
        } else if (s.mayPickup(player)) {
            if (c.isEmpty()) {
                setCarried(take(s, button == 0 ? in.getCount() : (in.getCount() + 1) / 2, Integer.MAX_VALUE));
            } else if (s.mayPlace(c)) {
                if (ItemStack.isSameItemSameComponents(in, c)) {
                    setCarried(insert(s, c, button == 0 ? c.getCount() : 1));
                } else if (c.getCount() <= s.getMaxStackSize(c)) {
                    setCarried(in);
                    s.set(c);
                }
            } else if (ItemStack.isSameItemSameComponents(in, c)) {
                c.grow(take(s, in.getCount(), c.getMaxStackSize() - c.getCount()).getCount());
            }
        }
        s.setChanged();
    }

    /** Puts up to n of the stack into the slot, as much as fits; returns what is left of it. */
    private static ItemStack insert(Slot s, ItemStack stack, int n) {
        if (stack.isEmpty() || !s.mayPlace(stack)) return stack;
        ItemStack cur = s.getItem();
        int i = Math.min(Math.min(n, stack.getCount()), s.getMaxStackSize(stack) - cur.getCount());
        if (i <= 0) return stack;
        if (cur.isEmpty()) {
            s.set(stack.split(i));
        } else if (ItemStack.isSameItemSameComponents(cur, stack)) {
            stack.shrink(i);
            cur.grow(i);
            s.set(cur);
        }
        return stack;
    }

    /** Takes up to min(count, limit); a slot that refuses its own item gives only its whole stack. */
    private static ItemStack take(Slot s, int count, int limit) {
        if (!s.mayPlace(s.getItem()) && limit < s.getItem().getCount()) return ItemStack.EMPTY;
        ItemStack r = s.remove(Math.min(count, limit));
        if (!r.isEmpty() && s.getItem().isEmpty()) s.set(ItemStack.EMPTY);
        return r;
    }

    /** Gives the carried stack back to the player. */
    public void removed(Player player) {
        if (!carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(carried);
            carried = ItemStack.EMPTY;
        }
    }
}
