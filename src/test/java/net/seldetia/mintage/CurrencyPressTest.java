/*
 * Drives the currency press through a TestWorld. Each test places presses, feeds them by block
 * clicks, item-handler inserts and dropped item entities, advances ticks, and then checks the
 * slots. As the assertions read them, slot 0 holds request orders, slot 1 the material and slot 2
 * the coins. At speed 32 one batch takes 40 ticks, which is why ticks run in steps of 39, 40 and
 * 80. The filter tests also open the filter screen and click at offsets from its corner, and the
 * last test sends sync payloads straight to the server.
 */
package net.seldetia.mintage;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.*;
import static net.seldetia.mintage.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.mintage.Blocks.Entity.CurrencyPressBlockEntity;
import net.seldetia.mintage.Items.Component.PressFilterData;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Network.PressFilterSyncPayload;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Screens.PressFilterScreen;

class CurrencyPressTest {
    /**
     * P is the press under test; Q sits four blocks east of it, so a second press can run beside
     * it.
     */
    static final BlockPos P = new BlockPos(0, 64, 0), Q = new BlockPos(4, 64, 0);
    /**
     * JUnit makes a new instance for each test method, so each test starts with its own level and
     * player.
     */
    final TestWorld w = new TestWorld();

    /**
     * Places the press with the player facing yaw 0 and sets speed 32; all the tick counts below
     * assume that speed.
     */
    CurrencyPressBlockEntity press(BlockPos pos) {
        w.place("currency_press", pos, 0);
        CurrencyPressBlockEntity be = (CurrencyPressBlockEntity) w.level.getBlockEntity(pos);
        be.setSpeed(32);
        return be;
    }

    /**
     * Always queries the press at P, whatever press was placed last; a null side asks for the
     * handler with no face, as the side loop at the end of pairMatchRoomBatchAndSides does.
     */
    IItemHandler cap(Direction side) { return w.level.getCapability(Capabilities.ItemHandler.BLOCK, P, side); }
    /**
     * Reads through the top handler, which still reports slot 2 even though it refuses to extract
     * from it.
     */
    ItemStack slot(int i) { return cap(UP).getStackInSlot(i); }
    static ItemStack mint(int amount) { return order("mint_request_order", "nugget", amount); }
    static ItemStack nuggets(int n) { return new ItemStack(item("rose_quartz_nugget"), n); }
    /**
     * Only for stacks that carry request data, since the component is dereferenced directly.
     */
    static int amount(ItemStack s) { return s.get(ModComponents.REQUEST_DATA.get()).amount(); }
    static PressFilterData data(ItemStack s) { return s.get(ModComponents.PRESS_FILTER_DATA.get()); }

    /**
     * A null argument gives a filter item with no filter data at all, which the filter table in
     * ordersAndMaterialUnderEachFilter checks apart from a data record with an empty order.
     */
    static ItemStack filter(PressFilterData d) {
        ItemStack f = new ItemStack(item("press_filter"));
        if (d != null) f.set(ModComponents.PRESS_FILTER_DATA.get(), d);
        return f;
    }

    /**
     * Spawns the stack centred 1.2 blocks above the base of P, where the press absorbs it within
     * one tick.
     */
    ItemEntity drop(ItemStack s) {
        ItemEntity e = new ItemEntity(w.level, P.getX() + 0.5, P.getY() + 1.2, P.getZ() + 0.5, s);
        w.level.addFreshEntity(e);
        return e;
    }

    /**
     * The request data of a Gold ABC mint order with currency and amount varied; coins pressed
     * from such an order carry it with amount 0.
     */
    static RequestOrderData rod(String currency, int amount) {
        return new RequestOrderData(currency, "ABC", 5, "nugget", 2, 0.5f, 1f, 1f, 7, 1, amount);
    }

    /**
     * Checks coins of the given count whose request data equals a Gold order's with amount 0.
     */
    void assertCoins(int count, ItemStack s) {
        assertTrue(s.is(item("currency_item")));
        assertEquals(count, s.getCount());
        assertEquals(rod("Gold", 0), s.get(ModComponents.REQUEST_DATA.get()));
    }

    @Test
    void pressJob() {
        CurrencyPressBlockEntity p = press(P);
        assertTrue(w.use(P, UP, mint(30)).isEmpty());
        assertTrue(w.use(P, UP, nuggets(20)).isEmpty());
        // Worked timing: 39 ticks of progress, then one tick at speed 0 that discards it, then 39
        // more still yield nothing; the fortieth gives 20 coins from 20 nuggets, leaving 10 on the
        // 30-coin order.
        w.ticks(39);
        p.setSpeed(0);
        w.ticks(1);
        p.setSpeed(32);
        w.ticks(39);
        assertTrue(slot(2).isEmpty(), "stopping resets the progress");
        w.ticks(1);
        assertCoins(20, slot(2));
        assertEquals(10, amount(slot(0)));
        // Only 10 remain on the order, so 10 of the 30 nuggets are pressed: coins go from 20 to
        // 30, nuggets from 30 to 20, and the order at 0 is removed.
        w.use(P, UP, nuggets(30));
        w.ticks(40);
        assertCoins(30, slot(2));
        assertTrue(slot(0).isEmpty(), "a used-up order leaves");
        assertEquals(20, slot(1).getCount());

        // side clicks: coins, then the order, then the material
        w.use(P, UP, mint(5));
        Inventory inv = w.player.getInventory();
        // Selecting hotbar slot 8 keeps slot 0 free, because TestWorld.use writes the empty hand
        // into the selected slot; the taken stacks land in slots 0, 1 and 2 in the order they come
        // out.
        inv.selected = 8; // the hand TestWorld.use overwrites
        for (int i = 0; i < 3; i++) w.use(P, NORTH, ItemStack.EMPTY);
        assertCoins(30, inv.getItem(0));
        assertEquals(5, amount(inv.getItem(1)));
        assertEquals(20, inv.getItem(2).getCount());
        assertTrue(slot(0).isEmpty() && slot(1).isEmpty() && slot(2).isEmpty());

        // dropped items above are pulled in by the same rules
        ItemEntity o = drop(mint(5)), n = drop(nuggets(20)), book = drop(new ItemStack(Items.BOOK));
        // The order and nuggets are absorbed within one tick; the book is neither an order nor
        // material, so it stays in the world.
        w.ticks(1);
        assertFalse(o.isAlive() || n.isAlive());
        assertTrue(book.isAlive());
        assertEquals(20, slot(1).getCount());

        // The goggle tooltip reports the stress the press needs; at speed 32 the text reads 256su.
        List<Component> tip = new java.util.ArrayList<>();
        p.addToGoggleTooltip(tip, false);
        assertTrue(tip.stream().anyMatch(c -> c.getString().contains("256su at current speed")));

        // save at progress 20 and load into a fresh press
        w.ticks(19);
        assertTrue(p.itemFilter.setFilter(filter(new PressFilterData(true, 0, mint(5)))));
        CurrencyPressBlockEntity q = press(Q);
        // P's saved tag is loaded into the press at Q; the filter, the order slot and the progress
        // all carry over.
        q.loadWithComponents(p.saveWithoutMetadata(HolderLookup.Provider.EMPTY), HolderLookup.Provider.EMPTY);
        PressFilterData f = data(q.getFilterItem());
        assertTrue(f.isSpecific() && ItemStack.isSameItemSameComponents(mint(5), f.requestOrder()));
        assertEquals(5, amount(q.inventory.getStackInSlot(0)));
        w.ticks(19);
        assertTrue(q.inventory.getStackInSlot(2).isEmpty());
        w.ticks(1);
        assertCoins(5, q.inventory.getStackInSlot(2));
    }

    /**
     * The filter screen opened most recently by open, shared by at and ghost.
     */
    PressFilterScreen s;

    /**
     * Using the filter item in the main hand opens its screen; the cast fails if any other screen
     * opened instead.
     */
    void open(ItemStack f) {
        w.player.setItemInHand(MAIN_HAND, f);
        f.getItem().use(w.level, w.player, MAIN_HAND);
        s = (PressFilterScreen) screen();
        assertEquals(MAIN_HAND, s.getMenu().hand);
    }

    /**
     * The point is relative to the screen's top-left corner, so the coordinates below hold
     * wherever the GUI is placed; button 0 is a left click and 1 a right click.
     */
    void at(int x, int y, int button) { click(s.getGuiLeft() + x, s.getGuiTop() + y, button); }

    /**
     * The single ghost slot that holds the order a specific filter matches.
     */
    ItemStack ghost() { return s.getMenu().filterHandler.getStackInSlot(0); }

    @Test
    void filterJob() {
        ItemStack f = filter(null);
        // Each pair is a button x on row 28 and the general mode it saves: x 100 gives 1, 118
        // gives 2 and 82 gives 0. The click at (190, 60) confirms and closes the screen, which
        // stores the mode on the same stack f.
        for (int[] m : new int[][] {{100, 1}, {118, 2}, {82, 0}}) { // mint, print, both
            open(f);
            at(m[0], 28, 0);
            at(190, 60, 0);
            assertNull(screen());
            assertEquals(m[1], data(f).generalMode());
        }
        // Three 30-coin mint orders go into inventory slot 9, the slot the click at (45, 106)
        // picks up from.
        ItemStack three = mint(30);
        three.setCount(3);
        w.player.getInventory().setItem(9, three);
        open(f);
        at(10, 60, 0); // specific tab
        at(45, 106, 0); // pick up the orders
        at(20, 28, 0);
        assertEquals(3, s.getMenu().getCarried().getCount(), "the ghost slot never takes the stack");
        assertEquals(1, ghost().getCount());
        at(20, 28, 1);
        assertTrue(ghost().isEmpty());
        // Puts the copy back, returns the three orders to their slot, then clicks the ghost slot
        // with an empty cursor; the saved data below still holds the order, so that click leaves
        // it.
        at(20, 28, 0);
        at(45, 106, 0);
        at(20, 28, 0);
        assertTrue(s.getMenu().getCarried().isEmpty());
        at(190, 60, 0);
        PressFilterData d = data(f);
        assertTrue(d.isSpecific());
        assertTrue(ItemStack.isSameItemSameComponents(mint(30), d.requestOrder()));

        CurrencyPressBlockEntity p = press(P);
        // Only a press filter item is accepted as the filter; a nugget is refused.
        assertFalse(p.itemFilter.setFilter(nuggets(1)));
        assertTrue(p.itemFilter.setFilter(f));
        // A mint order for 20 differs from the filter's order in its amount, so the single stack
        // comes back; the order for 30 matches exactly and is taken.
        assertEquals(1, w.use(P, UP, mint(20)).getCount());
        assertTrue(w.use(P, UP, mint(30)).isEmpty());
        // Under a specific mint filter the material slot takes nuggets but refuses paper.
        assertEquals(1, cap(UP).insertItem(1, new ItemStack(Items.PAPER), false).getCount());
        assertTrue(cap(UP).insertItem(1, nuggets(5), false).isEmpty());
        // Dropped items follow the same filter: the order for 20 stays on the ground, while the
        // nuggets are absorbed, giving 5 + 5 = 10 in slot 1.
        ItemEntity other = drop(mint(20)), n = drop(nuggets(5));
        w.ticks(1);
        assertTrue(other.isAlive());
        assertFalse(n.isAlive());
        assertEquals(10, slot(1).getCount());
        assertEquals(30, amount(slot(0)));
    }

    @Test
    void ordersAndMaterialUnderEachFilter() {
        CurrencyPressBlockEntity p = press(P);
        // Inputs by index: two mint orders, for 30 and 20, a print order, a nugget and paper;
        // indices 0 to 2 go to slot 0 and 3 to 4 to slot 1.
        ItemStack[] in = {mint(30), mint(20), order("print_request_order", "paper", 30), nuggets(1), new ItemStack(Items.PAPER)};
        ItemStack e = ItemStack.EMPTY;
        // Filters by index: none, a filter item with no data, general modes 0, 1 and 2, a specific
        // filter for the 30-coin mint order, and a specific filter with no order.
        ItemStack[] filters = {e, filter(null), filter(new PressFilterData(false, 0, e)), filter(new PressFilterData(false, 1, e)),
                filter(new PressFilterData(false, 2, e)), filter(new PressFilterData(true, 0, mint(30))), filter(new PressFilterData(true, 0, e))};
        // Mode 1 takes mint orders and nuggets, mode 2 the print order and paper, the specific
        // 30-coin filter only that order and nuggets, and the empty specific filter nothing.
        String[] want = {"11111", "11111", "11111", "11010", "00101", "10010", "00000"};
        for (int i = 0; i < filters.length; i++) {
            assertTrue(p.itemFilter.setFilter(filters[i]));
            for (int j = 0; j < in.length; j++) {
                // Simulated inserts leave the press empty, so every check runs against the same
                // state.
                boolean took = cap(UP).insertItem(j < 3 ? 0 : 1, in[j], true).isEmpty();
                assertEquals(want[i].charAt(j) == '1', took, "filter " + i + ", item " + j);
            }
        }
        // Orders offered to the material slot, material offered to the order slot and a book in
        // each are all refused; these run with the loop's last filter still installed.
        ItemStack[] wrong = {nuggets(1), mint(30), new ItemStack(Items.BOOK), new ItemStack(Items.BOOK)};
        for (int k = 0; k < 4; k++) assertFalse(cap(UP).insertItem(k % 2, wrong[k], true).isEmpty(), "wrong slot " + k);
    }

    @Test
    void pairMatchRoomBatchAndSides() {
        press(P);
        CurrencyPressBlockEntity q = press(Q);
        // Q gets a mint order and is offered paper, while P gets a print order and 64 nuggets; 80
        // ticks, two batch times, yield no coins at either.
        w.use(Q, UP, mint(5));
        w.use(Q, UP, new ItemStack(Items.PAPER));
        IItemHandler top = cap(UP);
        top.insertItem(0, order("print_request_order", "paper", 5), false);
        top.insertItem(1, nuggets(64), false);
        w.ticks(80);
        assertTrue(slot(2).isEmpty() && q.inventory.getStackInSlot(2).isEmpty(), "a wrong pair never presses");
        // With no coins yet, the side click takes the order out first and leaves the 64 nuggets.
        w.use(P, NORTH, ItemStack.EMPTY);
        ItemStack silver = mint(4);
        // A mint order in another currency, Silver, for 4 coins; one batch uses 4 nuggets and
        // leaves 60.
        silver.set(ModComponents.REQUEST_DATA.get(), rod("Silver", 4));
        top.insertItem(0, silver, false);
        w.ticks(40);
        assertEquals(4, slot(2).getCount());
        // The Gold order for 50 cannot run while the Silver coins sit in the output, even over two
        // batch times.
        top.insertItem(0, mint(50), false);
        w.ticks(80);
        assertEquals(50, amount(slot(0)), "other coins in the output block the press");
        assertEquals(4, cap(DOWN).extractItem(2, 64, false).getCount());
        // With the output cleared, 50 of the 60 nuggets are pressed, 10 stay, and the spent order
        // is removed.
        w.ticks(40);
        assertCoins(50, slot(2)); // amount-limited
        assertEquals(10, slot(1).getCount());
        // Only 10 nuggets remain, so the 30-coin order makes 10: output 60, order 20, nuggets 0.
        top.insertItem(0, mint(30), false);
        w.ticks(40);
        assertCoins(60, slot(2)); // material-limited
        // With 10 nuggets and 20 on the order, only 4 more fit before the output reaches 64: order
        // 16, nuggets 6.
        top.insertItem(1, nuggets(10), false);
        w.ticks(40);
        assertCoins(64, slot(2)); // room-limited
        assertEquals(16, amount(slot(0)));
        assertEquals(6, slot(1).getCount());
        w.ticks(40);
        assertEquals(16, amount(slot(0)), "a full output stops the press");

        // The top face takes inputs only: it gives nothing from the output and refuses anything
        // into it.
        assertTrue(top.extractItem(2, 1, true).isEmpty());
        assertFalse(top.insertItem(2, nuggets(1), true).isEmpty());
        // Every other face, and the null side, only extracts coins from slot 2 and refuses to
        // insert or extract orders and material.
        for (Direction d : new Direction[] {NORTH, SOUTH, EAST, WEST, DOWN, null}) {
            IItemHandler h = cap(d);
            assertEquals(1, h.extractItem(2, 1, true).getCount());
            assertTrue(h.extractItem(0, 1, true).isEmpty() && h.extractItem(1, 1, true).isEmpty());
            assertFalse(h.insertItem(1, nuggets(1), true).isEmpty());
            assertFalse(h.insertItem(0, mint(16), true).isEmpty());
        }
    }

    @Test
    void syncIgnoredWithoutMenuForHandOrWithPrintOrder() {
        ItemStack main = filter(null), off = filter(null), three = mint(30);
        three.setCount(3);
        w.player.setItemInHand(MAIN_HAND, main);
        // With no filter menu open the server drops the payload, and the main-hand filter stays
        // without data.
        PacketDistributor.sendToServer(new PressFilterSyncPayload(true, 1, three, MAIN_HAND));
        assertNull(data(main), "no menu open");
        w.player.setItemInHand(OFF_HAND, off);
        off.getItem().use(w.level, w.player, OFF_HAND);
        assertEquals(OFF_HAND, ((PressFilterScreen) screen()).getMenu().hand);
        // The open menu belongs to the off hand, so a payload naming the main hand is dropped.
        PacketDistributor.sendToServer(new PressFilterSyncPayload(true, 1, three, MAIN_HAND));
        assertNull(data(main), "menu open for the other hand");
        // A print order is refused as the specific order, even for the hand whose menu is open.
        PacketDistributor.sendToServer(new PressFilterSyncPayload(true, 1, order("print_request_order", "paper", 3), OFF_HAND));
        assertNull(data(off), "print order");
        // The stack of three is stored as a single order, so the filter keeps a copy of count 1.
        PacketDistributor.sendToServer(new PressFilterSyncPayload(true, 1, three, OFF_HAND));
        assertEquals(1, data(off).requestOrder().getCount());
        assertNull(data(main));
    }
}
