/*
 * Container menu for a machine block entity that either mints or prints, depending on the entity.
 * It wraps the entity's three-slot item handler as two inputs and one output, then adds the
 * player's 27 inventory slots and 9 hotbar slots. So menu indices run 0 to 2 for the machine, 3 to
 * 29 for the inventory and 30 to 38 for the hotbar.
 */
package net.seldetia.mintage.Menu;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.seldetia.mintage.Blocks.Entity.MachineBlockEntity;
import net.seldetia.mintage.Registry.ModItems;
import net.seldetia.mintage.Registry.ModMenuTypes;

public class MachineMenu extends AbstractContainerMenu {
    /**
     * May be null, so code reading it must check first.
     */
    public final MachineBlockEntity blockEntity;

    /**
     * Common nuggets tag, used as the material check for the minting input.
     */
    private static final TagKey<Item> NUGGETS_TAG = ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", "nuggets"));

    public MachineMenu(int containerId, Inventory playerInv, MachineBlockEntity entity) {
        super(ModMenuTypes.MACHINE_MENU.get(), containerId);
        this.blockEntity = entity;

        // A null entity counts as a non-minter, so the slots then accept the print order and
        // paper.
        boolean isMinter = entity != null && entity.isMinter();

        // isMinter decides which request order and material the input slots accept
        IItemHandler handler = entity != null ? entity.itemHandler : new ItemStackHandler(3);

        // 0: Input A
        addSlot(new SlotItemHandler(handler, 0, 56, 17) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Minters take only mint request orders, all other machines take only print
                // request orders.
                return isMinter ? stack.is(ModItems.MINT_REQUEST_ORDER.get()) : stack.is(ModItems.PRINT_REQUEST_ORDER.get());
            }
        });

        // 1: Input B (Nuggets or Paper)
        addSlot(new SlotItemHandler(handler, 1, 56, 53) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return isMinter ? stack.is(NUGGETS_TAG) : stack.is(Items.PAPER);
            }
        });

        //Output
        addSlot(new SlotItemHandler(handler, 2, 116, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) { return false; }
        });

        addPlayerInventory(playerInv);
        addPlayerHotbar(playerInv);
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    private void addPlayerInventory(Inventory playerInv) {
        // Three rows of nine; inventory index l + i * 9 + 9 skips the hotbar's 0 to 8, so i = 1, l
        // = 2 gives index 20 drawn at x 44, y 102.
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.addSlot(new Slot(playerInv, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInv) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0 to 8 share row y 142.
            this.addSlot(new Slot(playerInv, i, 8 + i * 18, 142));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-click moves nothing in this menu.
        return ItemStack.EMPTY;
    }
}
