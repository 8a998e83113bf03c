/*
 * Menu for editing a press filter item held in one hand. It copies the item's saved request order
 * into a one-slot ghost handler that is not the item itself, and intercepts clicks on that slot so
 * only a single-count copy of a mint request order is shown and the cursor stack is never taken.
 * The ghost handler lives only in this menu; writing the setting back to the item is done by the
 * server handler in PressFilterSyncPayload.
 */
package net.seldetia.mintage.Menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.seldetia.mintage.Items.Component.PressFilterData;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Registry.ModItems;
import net.seldetia.mintage.Registry.ModMenuTypes;

public class PressFilterMenu extends AbstractContainerMenu {

    public final InteractionHand hand;
    /**
     * Menu-local storage for the ghost slot; changes here do not reach the filter item's component
     * by themselves.
     */
    public final ItemStackHandler filterHandler = new ItemStackHandler(1);

    public PressFilterMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        // The opening side sends the hand as extra data, and it is read back here to find the held
        // filter.
        this(containerId, playerInventory, extraData.readEnum(InteractionHand.class));
    }

    public PressFilterMenu(int containerId, Inventory playerInventory, InteractionHand hand) {
        super(ModMenuTypes.PRESS_FILTER_MENU.get(), containerId);
        this.hand = hand;

        ItemStack filterItem = playerInventory.player.getItemInHand(hand);
        // A held item without the component gives DEFAULT, leaving the ghost slot empty.
        PressFilterData data = filterItem.getOrDefault(ModComponents.PRESS_FILTER_DATA.get(), PressFilterData.DEFAULT);

        // Load the saved request order into the ghost slot
        if (!data.requestOrder().isEmpty()) {
            // A copy, so later edits to the ghost slot cannot alter the stack stored in the
            // component.
            filterHandler.setStackInSlot(0, data.requestOrder().copy());
        }

        // GHOST SLOT: Can only hold Request Orders, creates a copy when placed, stays in slot
        this.addSlot(new SlotItemHandler(filterHandler, 0, 16, 24) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // mayPlace stays in force for paths that do not go through clicked.
                return isRequestOrder(stack);
            }
        });

        // Player Hotbar
        for (int i = 0; i < 9; ++i) {
            // Hotbar is added first here, so menu slots 1 to 9 are the hotbar and 10 to 36 the
            // main inventory, with inventory index l + i * 9 + 9 as in a standard layout.
            this.addSlot(new Slot(playerInventory, i, 40 + i * 18, 159));
        }
        // Player Inventory
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 40 + l * 18, 101 + i * 18));
            }
        }
    }

    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Intercept clicks on the Ghost Slot
        if (slotId == 0) {
            ItemStack carried = this.getCarried();

            if (button == 1) { // Right click clears the slot
                filterHandler.setStackInSlot(0, ItemStack.EMPTY);
            } else {
                // Any other click ONLY places a copy of a Request Order
                if (!carried.isEmpty() && isRequestOrder(carried)) {
                    ItemStack ghostCopy = carried.copy();
                    // A stack of 16 orders on the cursor shows as one in the ghost slot, and the
                    // cursor keeps all 16.
                    ghostCopy.setCount(1);
                    filterHandler.setStackInSlot(0, ghostCopy);
                }
            }
            return; // Prevents the actual, non-empty item from ever sticking to your cursor
        }
        super.clicked(slotId, button, clickType, player);
    }

    /**
     * Only mint request orders are accepted; print orders are refused here and in the server
     * handler.
     */
    private boolean isRequestOrder(ItemStack stack) {
        return stack.is(ModItems.MINT_REQUEST_ORDER.get());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

    @Override
    public boolean stillValid(Player player) {
        // Closes once the hand is empty, but does not check that the held item is still a press
        // filter.
        return !player.getItemInHand(hand).isEmpty();
    }
}
