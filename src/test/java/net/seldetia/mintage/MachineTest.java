/*
 * Tests the minter and printer through their menus. Items go in by simulated clicks on the open
 * screen, ticks advance processing, and handler slots 0, 1 and 2 are read as order, material and
 * output. A batch takes 20 ticks and uses as much material as the order amount and the output room
 * allow, one output item per material item. Saved state carries the slots and the partial timer
 * into a new world.
 */
package net.seldetia.mintage;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.seldetia.mintage.Blocks.Entity.MachineBlockEntity;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Menu.MachineMenu;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Registry.ModItems;
import net.seldetia.mintage.Screens.MachineScreen;
import org.junit.jupiter.api.Test;

class MachineTest {
    static final BlockPos POS = new BlockPos(2, 0, 2);

    /** Places the machine at POS and right-clicks it with an empty hand. */
    static MachineBlockEntity open(TestWorld w, String block, BlockPos pos) {
        w.place(block, pos, 0);
        w.use(pos, Direction.NORTH, ItemStack.EMPTY);
        // The empty-hand click on the north face opens the menu and screen that the click helpers
        // work on.
        return (MachineBlockEntity) w.level.getBlockEntity(pos);
    }

    /**
     * Clicks the centre of a menu slot: 8 pixels in from the slot's top-left corner, inside the
     * 16-pixel slot.
     */
    static void click(int slot) {
        AbstractContainerScreen<?> s = (AbstractContainerScreen<?>) TestWorld.screen();
        Slot sl = s.getMenu().slots.get(slot);
        TestWorld.click(s.getGuiLeft() + sl.x + 8, s.getGuiTop() + sl.y + 8);
    }

    /** Puts the stack in inventory slot 9 (menu slot 3), moves it onto the target by clicks; returns what stays. */
    static ItemStack move(TestWorld w, ItemStack stack, int target) {
        w.player.getInventory().setItem(9, stack);
        click(3);
        click(target);
        // Clicking slot 3 again puts back whatever the target refused, so the returned stack is
        // the part that was not taken.
        click(3);
        return w.player.getInventory().getItem(9);
    }

    static ItemStack nuggets(int n) {
        return new ItemStack(TestWorld.item("rose_quartz_nugget"), n);
    }

    static int amount(ItemStack order) {
        return order.get(ModComponents.REQUEST_DATA.get()).amount();
    }

    @Test
    void minterMintsAnOrderPutInThroughItsScreen() {
        TestWorld w = new TestWorld();
        MachineBlockEntity be = open(w, "minter", POS);
        ItemStackHandler h = be.itemHandler;
        // The open menu and the screen must both point at the placed block entity.
        assertSame(be, assertInstanceOf(MachineMenu.class, w.player.containerMenu).blockEntity);
        assertSame(be, assertInstanceOf(MachineScreen.class, TestWorld.screen()).getMenu().blockEntity);
        // The drawn text must include the machine's title; on failure the message lists everything
        // drawn.
        assertTrue(TestWorld.drawn().contains("Minter"), TestWorld.drawn().toString());

        assertTrue(move(w, TestWorld.order("mint_request_order", "nugget", 30), 0).isEmpty());
        assertTrue(move(w, nuggets(12), 1).isEmpty());
        // One 20-tick batch turns all 12 nuggets into 12 coins, leaving 30 - 12 = 18 on the order.
        w.ticks(20);
        ItemStack out = h.getStackInSlot(2);
        assertTrue(out.is(ModItems.CURRENCY_ITEM.get()));
        assertEquals(12, out.getCount());
        // The coins keep the first five fields of the order's data and have every later field
        // zeroed, the amount included.
        assertEquals(new RequestOrderData("Gold", "ABC", 5, "nugget", 2, 0f, 0f, 0f, 0, 0, 0),
                out.get(ModComponents.REQUEST_DATA.get()));
        assertEquals(18, amount(h.getStackInSlot(0)));
        assertTrue(h.getStackInSlot(1).isEmpty());

        // 18 more nuggets finish the order: 12 + 18 = 30 coins, and the spent order leaves slot 0.
        move(w, nuggets(18), 1);
        w.ticks(20);
        assertEquals(30, h.getStackInSlot(2).getCount());
        assertTrue(h.getStackInSlot(0).isEmpty());
    }

    @Test
    void printerPrintsWithPaper() {
        TestWorld w = new TestWorld();
        MachineBlockEntity be = open(w, "printer", POS);
        assertTrue(TestWorld.drawn().contains("Printer"), TestWorld.drawn().toString());
        move(w, TestWorld.order("print_request_order", "paper", 30), 0);
        move(w, new ItemStack(Items.PAPER, 12), 1);
        w.ticks(20);
        // 12 paper give 12 output items in one batch, taking 12 off the 30-item order.
        assertEquals(12, be.itemHandler.getStackInSlot(2).getCount());
        assertEquals(18, amount(be.itemHandler.getStackInSlot(0)));
    }

    @Test
    void slotsRefuseTheOtherMachinesItemsAndOutputTakesNothing() {
        TestWorld w = new TestWorld();
        // Row 0 is tried on the minter and row 1 on the printer; column k goes to slot k, so each
        // slot is offered the other machine's item, or an input in the case of the output.
        ItemStack[][] refused = {
                {TestWorld.order("print_request_order", "paper", 5), new ItemStack(Items.PAPER, 5), nuggets(5)},
                {TestWorld.order("mint_request_order", "nugget", 5), nuggets(5), new ItemStack(Items.PAPER, 5)}};
        String[] blocks = {"minter", "printer"};
        for (int m = 0; m < 2; m++) {
            MachineBlockEntity be = open(w, blocks[m], new BlockPos(2 + m, 0, 2));
            for (int slot = 0; slot < 3; slot++) {
                ItemStack stack = refused[m][slot];
                // The whole stack coming back and the slot staying empty show the click was
                // refused.
                assertEquals(stack.getCount(), move(w, stack, slot).getCount(), blocks[m] + " slot " + slot);
                assertTrue(be.itemHandler.getStackInSlot(slot).isEmpty(), blocks[m] + " slot " + slot);
            }
        }
        ItemStack coins = new ItemStack(ModItems.CURRENCY_ITEM.get(), 5);
        // Coins, offered on the printer screen opened last, are refused by the output slot too.
        assertEquals(5, move(w, coins, 2).getCount());
    }

    @Test
    void batchesWaitForRoomStopAtTheOrderAndDropSpentOrders() {
        TestWorld w = new TestWorld();
        ItemStackHandler h = open(w, "minter", POS).itemHandler;
        ItemStack other = new ItemStack(ModItems.CURRENCY_ITEM.get(), 1);
        other.set(ModComponents.REQUEST_DATA.get(), new RequestOrderData("Iron", "X", 1, "nugget", 0, 0f, 0f, 0f, 0, 0, 0));
        // Inserted through the handler directly, not through the menu.
        h.insertItem(2, other, false);
        move(w, TestWorld.order("mint_request_order", "nugget", 5), 0);
        move(w, nuggets(12), 1);
        w.ticks(20);
        // The batch does not fit beside another currency: nothing is used.
        assertEquals(12, h.getStackInSlot(1).getCount());
        assertEquals(5, amount(h.getStackInSlot(0)));
        assertEquals(1, h.getStackInSlot(2).getCount());

        click(2); // take the blocker out
        // Drops the picked-up coin into menu slot 4, an inventory slot, so the output is empty for
        // the next batch.
        click(4);
        w.ticks(20);
        // The order, not the material, limits this batch.
        assertEquals(5, h.getStackInSlot(2).getCount());
        assertEquals(7, h.getStackInSlot(1).getCount());
        assertTrue(h.getStackInSlot(0).isEmpty());

        // An order for 0 is removed on the next batch without using material or adding output.
        move(w, TestWorld.order("mint_request_order", "nugget", 0), 0);
        w.ticks(20);
        assertTrue(h.getStackInSlot(0).isEmpty());
        assertEquals(7, h.getStackInSlot(1).getCount());
        assertEquals(5, h.getStackInSlot(2).getCount());
    }

    @Test
    void saveAndLoadKeepSlotsAndTimer() {
        TestWorld w = new TestWorld();
        MachineBlockEntity be = open(w, "minter", POS);
        move(w, TestWorld.order("mint_request_order", "nugget", 30), 0);
        move(w, nuggets(12), 1);
        // Saves after 7 of the 20 ticks of the batch.
        w.ticks(7);
        CompoundTag tag = be.saveWithoutMetadata(HolderLookup.Provider.EMPTY);

        TestWorld w2 = new TestWorld();
        // A fresh minter at the same position in the second world receives the saved tag.
        w2.place("minter", POS, 0);
        MachineBlockEntity loaded = (MachineBlockEntity) w2.level.getBlockEntity(POS);
        loaded.loadWithComponents(tag, HolderLookup.Provider.EMPTY);
        assertEquals(30, amount(loaded.itemHandler.getStackInSlot(0)));
        assertEquals(12, loaded.itemHandler.getStackInSlot(1).getCount());
        // 12 more ticks make 19 in all, one short of the batch.
        w2.ticks(12);
        assertTrue(loaded.itemHandler.getStackInSlot(2).isEmpty());
        w2.ticks(1); // the 13 ticks left of the 20
        assertEquals(12, loaded.itemHandler.getStackInSlot(2).getCount());
        assertEquals(18, amount(loaded.itemHandler.getStackInSlot(0)));
    }
}
