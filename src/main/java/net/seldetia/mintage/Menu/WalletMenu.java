/*
 * A container menu that shows the nine coins stored inside a wallet stack above the player's
 * inventory. The constructor copies the stack's CONTAINER component into an ItemStackHandler.
 * Every later slot change writes all nine handler stacks back into that same stack, so the wallet
 * stack itself is the storage. The menu stays valid only while that exact stack instance is in one
 * of the player's hands.
 */
package net.seldetia.mintage.Menu;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.seldetia.mintage.Registry.ModItems;
import net.seldetia.mintage.Registry.ModMenuTypes;

/**
 * Slot indices are 0-8 for the wallet, 9-35 for the player inventory and 36-44 for the hotbar. The coins are kept
 * in the wallet stack's container component, so they travel with the wallet.
 */
public class WalletMenu extends AbstractContainerMenu {
    private final ItemStack wallet;
    private final ItemStackHandler coins = new ItemStackHandler(9) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Only currency_item is accepted; SlotItemHandler asks this method, so any other item
            // is refused by the wallet slots.
            return stack.is(ModItems.CURRENCY_ITEM.get());
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Every change is written straight back into the wallet stack.
            wallet.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(stacks));
        }
    };

    public WalletMenu(int containerId, Inventory playerInv, ItemStack wallet) {
        super(ModMenuTypes.WALLET_MENU.get(), containerId);
        this.wallet = wallet;

        // A new wallet has no CONTAINER component, so the EMPTY default leaves all nine stacks
        // empty; copyInto fills at most the nine slots of the list.
        NonNullList<ItemStack> stored = NonNullList.withSize(9, ItemStack.EMPTY);
        wallet.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(stored);
        for (int i = 0; i < 9; i++) {
            coins.setStackInSlot(i, stored.get(i));
            // Wallet slots sit 18 pixels apart in one row at y 20: slot 0 at x 8, slot 8 at x 152.
            addSlot(new SlotItemHandler(coins, i, 8 + i * 18, 20));
        }

        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // The row index i and the column l map to inventory indices 9 to 35, in rows at y
                // 51, 69 and 87.
                this.addSlot(new Slot(playerInv, l + i * 9 + 9, 8 + l * 18, 51 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0 to 8 go in a separate row at y 109, below the main inventory.
            this.addSlot(new Slot(playerInv, i, 8 + i * 18, 109));
        }
    }

    @Override
    public boolean stillValid(Player player) {
        // This compares by reference, so a copy with the same contents no longer counts; moving or
        // replacing the wallet in the hand ends the menu.
        return player.getItemInHand(InteractionHand.MAIN_HAND) == wallet || player.getItemInHand(InteractionHand.OFF_HAND) == wallet;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-click moves nothing, as in the other menus.
        return ItemStack.EMPTY;
    }
}
