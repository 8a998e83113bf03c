/*
 * End-to-end GUI tests of making a currency at the currency table. They cover placing and facing
 * the table, naming and patterning the currency, and the new-denomination popup and its input
 * rules. They also cover editing, deleting and scrolling the denomination list, and turning a
 * denomination into request order items. The helpers drive whichever screen is open through
 * TestWorld.click and type at fixed window coordinates, so each step depends on the clicks before
 * it. drawn() is checked for the strings the open screen shows.
 */
package net.seldetia.mintage;

import static net.seldetia.mintage.TestWorld.click;
import static net.seldetia.mintage.TestWorld.drawn;
import static net.seldetia.mintage.TestWorld.item;
import static net.seldetia.mintage.TestWorld.screen;
import static net.seldetia.mintage.TestWorld.type;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.seldetia.mintage.Blocks.CurrencyTableBlock;
import net.seldetia.mintage.Currency.CurrencyData;
import net.seldetia.mintage.Currency.CurrencyManager;
import net.seldetia.mintage.Currency.DenominationData;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Screens.CurrencyTableScreen;
import net.seldetia.mintage.Screens.RequestOrderScreen;
import org.junit.jupiter.api.Test;

// Coordinates follow the screens' layout in the 480x270 window: table guiLeft 116, guiTop 60; popup centre (240, 135);
// request screen guiLeft 130, guiTop 50.
class CurrencyDesignTest {
    /**
     * A shape becomes a list of box coordinates, so two shapes compare by value in assertEquals.
     */
    static List<List<Double>> boxes(VoxelShape s) {
        return s.toAabbs().stream().map(b -> List.of(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ)).toList();
    }

    static void backspaces() {
        // Key code 259 is GLFW's backspace; 16 presses empty any box holding up to 16 characters.
        for (int i = 0; i < 16; i++) screen().keyPressed(259, 0, 0);
    }

    /** Opens the table and creates the player's currency. */
    static CurrencyData table(TestWorld w) {
        // The screen is set directly, with no block involved, and the Create Currency click makes
        // the player's currency.
        Minecraft.getInstance().setScreen(new CurrencyTableScreen());
        click(200, 130); // Create Currency
        return CurrencyManager.get(w.player);
    }

    /**
     * The name box must be clicked before typing the name, and the value box before the value;
     * Create then adds the denomination.
     */
    static void newDenom(String name, String value) {
        click(280, 190); // New Denom
        click(140, 100);
        type(name);
        click(250, 100);
        type(value);
        click(140, 235); // Create
    }

    /**
     * Every box sits at x 255: click it, clear it, then type the new text.
     */
    static void box(int y, String text) {
        click(255, y);
        backspaces();
        type(text);
    }

    /** From the table: Request, pick the row, fill copies and amount, Confirm Request. */
    static void request(int row, String copies, String amount) {
        click(215, 190);
        // Request opens the request screen; rows start at y 80 and lie 22 pixels apart.
        click(150, 80 + 22 * row);
        // The copies box is at y 90 and the amount box at y 130; the click at y 160 confirms.
        box(90, copies);
        box(130, amount);
        click(255, 160);
    }

    @Test
    void tableFacesThePlayerAndOpensItsScreenOnTheClient() {
        TestWorld server = new TestWorld();
        BlockPos pos = new BlockPos(0, 0, 2);
        server.place("currency_table", pos, 0);
        // Using the table in this first world opens no screen.
        server.use(pos, Direction.UP, ItemStack.EMPTY);
        assertNull(screen());

        TestWorld w = new TestWorld(true);
        VoxelShape[] shapes = {CurrencyTableBlock.SHAPE_NORTH, CurrencyTableBlock.SHAPE_EAST, CurrencyTableBlock.SHAPE_SOUTH, CurrencyTableBlock.SHAPE_WEST};
        for (int i = 0; i < 4; i++) {
            pos = new BlockPos(i, 0, 2);
            // Yaw 0, 90, 180 and 270 gives a table facing the opposite of the player's direction,
            // with outlines in the order of shapes[].
            w.place("currency_table", pos, 90 * i); // looking south, west, north, east
            BlockState s = w.level.getBlockState(pos);
            assertEquals(w.player.getDirection().getOpposite(), s.getValue(CurrencyTableBlock.FACING));
            assertEquals(boxes(shapes[i]), boxes(s.getShape(w.level, pos)));
            // The collision shape is the same for every facing.
            assertEquals(boxes(CurrencyTableBlock.SHAPE_COLLISION), boxes(s.getCollisionShape(w.level, pos)));
        }
        BlockState west = w.level.getBlockState(pos);
        // The last table, at i 3, faces west: rotating it clockwise gives north, a front-back
        // mirror gives east, and a left-right mirror keeps west.
        assertEquals(Direction.NORTH, west.rotate(Rotation.CLOCKWISE_90).getValue(CurrencyTableBlock.FACING));
        assertEquals(Direction.EAST, west.mirror(Mirror.FRONT_BACK).getValue(CurrencyTableBlock.FACING));
        assertEquals(Direction.WEST, west.mirror(Mirror.LEFT_RIGHT).getValue(CurrencyTableBlock.FACING));

        w.use(pos, Direction.UP, ItemStack.EMPTY);
        assertInstanceOf(CurrencyTableScreen.class, screen());
    }

    @Test
    void designACurrency() {
        TestWorld w = new TestWorld();
        CurrencyData data = table(w);
        assertNotNull(data);
        click(130, 75); // name box
        backspaces();
        type("Gold");
        // The name is written to the currency on every keystroke, with no confirm step.
        assertEquals("Gold", data.getName());
        click(166, 128); // cell (2, 1)
        assertTrue(data.isEnabled(2, 1));
        // The transposed cell (1, 2) stays off, so x and y are not swapped.
        assertFalse(data.isEnabled(1, 2));
        click(166, 128);
        assertFalse(data.isEnabled(2, 1));
        // The top-right button deletes the currency, and the table goes back to its Create
        // Currency view.
        click(350, 72); // top-right corner button
        assertNull(CurrencyManager.get(w.player));
        assertTrue(drawn().contains("Create Currency"));
    }

    @Test
    void newDenominationPopupRules() {
        TestWorld w = new TestWorld();
        CurrencyData data = table(w);
        // The Request button only appears once the currency has a denomination.
        assertFalse(drawn().contains("Request"));
        click(280, 190);
        click(140, 100);
        // "a1b-cd" becomes "ABC": only letters are kept, at most three of them, upper-cased; "4x2"
        // likewise keeps only its digits, giving 42.
        type("a1b-cd"); // letters only, three, upper-cased
        click(250, 100);
        type("4x2");
        click(140, 125); // item: paper
        click(250, 125);
        // The texture starts at 1, so two clicks give 3.
        click(250, 125); // texture 3
        click(240, 150); // hue 50%
        click(189.5, 175); // saturation 25%
        // Clicking at the far left of the brightness slider still stores 0.2, not 0.
        click(135, 200); // brightness at the far left
        assertTrue(drawn().containsAll(List.of("ABC", "42", "Item: paper", "Tex: 3", "Brightness: 20%")));
        click(140, 235);
        DenominationData d = data.getDenominations().get(0);
        assertEquals(List.of("ABC", 42, "paper", 3, 0.5f, 0.25f, 0.2f),
                List.of(d.getName(), d.getValue(), d.getItemType(), d.getTextureIndex(), d.getHue(), d.getSaturation(), d.getBrightness()));

        click(280, 190);
        // Creating with both boxes empty gives the name NEW and the value 0.
        click(140, 235); // Create with empty boxes
        assertEquals("NEW", data.getDenominations().get(1).getName());
        assertEquals(0, data.getDenominations().get(1).getValue());
        click(280, 190);
        // Cancel adds nothing, so the list still holds two.
        click(250, 235); // Cancel
        assertEquals(2, data.getDenominations().size());
        assertTrue(drawn().containsAll(List.of("Request", "ABC ($42)", "NEW ($0)")));
    }

    @Test
    void editDeleteAndScrollTheList() {
        TestWorld w = new TestWorld();
        CurrencyData data = table(w);
        newDenom("abc", "5");
        click(280, 110); // the listed row opens for editing
        click(140, 100);
        // One backspace drops the last C, so typing d gives ABD, and the 0 appended to 5 gives 50.
        screen().keyPressed(259, 0, 0);
        type("d");
        click(250, 100);
        type("0");
        click(140, 125);
        DenominationData d = data.getDenominations().get(0);
        // The edits reach the stored denomination while the popup is still open.
        assertEquals(List.of("ABD", 50, "paper"), List.of(d.getName(), d.getValue(), d.getItemType())); // live
        click(250, 235); // Back keeps the edits
        assertTrue(drawn().contains("ABD ($50)"));
        click(280, 110);
        click(140, 235); // Delete
        assertTrue(data.getDenominations().isEmpty());

        for (String n : List.of("a", "b", "c", "d")) newDenom(n, "1");
        // Only three rows are visible, so the fourth row's position opens nothing.
        click(280, 170); // the fourth row lies below the visible three
        assertFalse(drawn().contains("Delete"));
        assertTrue(screen().mouseScrolled(280, 120, 0, -1));
        click(280, 100); // the first row scrolled out
        assertFalse(drawn().contains("Delete"));
        // After scrolling down one row, D is at y 158 and opens with a Delete button.
        click(280, 158);
        assertTrue(drawn().contains("D"));
        assertTrue(drawn().contains("Delete"));
    }

    @Test
    void requestOrdersForADenomination() {
        TestWorld w = new TestWorld();
        table(w);
        // Cells give bits 7 and 0, so the pattern stored in the order is 128 + 1 = 129.
        click(166, 128); // cell (2, 1): bit 7
        click(136, 113); // cell (0, 0): bit 0
        newDenom("abc", "5");
        click(215, 190);
        assertInstanceOf(RequestOrderScreen.class, screen());
        click(255, 185); // Back
        request(0, "3", "30");
        assertInstanceOf(CurrencyTableScreen.class, screen());
        ItemStack got = w.player.getInventory().getItem(0);
        assertTrue(got.is(item("mint_request_order")));
        assertEquals(3, got.getCount());
        // The denomination kept its defaults (nugget, texture 1, colour 0, 1, 1), and the order
        // carries 3 copies of amount 30.
        assertEquals(new RequestOrderData("Unnamed Currency", "ABC", 5, "nugget", 1, 0f, 1f, 1f, 129, 3, 30),
                got.get(ModComponents.REQUEST_DATA.get()));
    }

    @Test
    void refusedConfirmsClampedCopiesFullInventoryAndPrintOrders() {
        TestWorld w = new TestWorld();
        table(w);
        newDenom("abc", "5");
        click(280, 190);
        click(140, 125);
        // The second denomination is switched to paper, so requesting row 1 gives a print order.
        click(140, 235); // a paper denomination
        click(215, 190);
        Screen rq = screen();
        click(255, 160); // no denomination picked
        assertSame(rq, screen());
        click(150, 80);
        for (int y : new int[] {90, 130}) {
            // An empty, zero or overflowing value in either box is refused and keeps the request
            // screen open; "1" is then entered before the next box is tried.
            for (String bad : List.of("", "0", "99999999999")) {
                box(y, bad);
                click(255, 160);
                assertSame(rq, screen(), "box " + y + ": '" + bad + "'");
            }
            box(y, "1");
        }
        Inventory inv = w.player.getInventory();
        assertTrue(inv.getItem(0).isEmpty());

        click(255, 190); // Back
        // Slots 1 to 35 are filled, leaving only slot 0 free for the orders.
        for (int i = 1; i < 36; i++) inv.setItem(i, new ItemStack(item("rose_quartz_nugget"), 64));
        request(0, "40", "1");
        // 40 + 40 makes 80 for a stack limit of 64, so 24 join slot 0 and 16 are dropped.
        request(0, "40", "1"); // 24 fit onto the first, 16 are dropped
        // 100 copies are held to 64, which no slot can take, so all 64 drop as one entity.
        request(0, "100", "1"); // held to 64, none fit
        request(1, "1", "1");
        assertEquals(64, inv.getItem(0).getCount());
        List<ItemEntity> drops = w.level.getEntitiesOfClass(ItemEntity.class, new AABB(-5, -5, -5, 5, 5, 5));
        // The drops come back in the order they were made: the 16 spill, then the 64 mint orders,
        // then the single print order.
        assertEquals(List.of(16, 64, 1), drops.stream().map(e -> e.getItem().getCount()).toList());
        assertTrue(drops.get(1).getItem().is(item("mint_request_order")));
        assertTrue(drops.get(2).getItem().is(item("print_request_order")));
    }

    @Test
    void itemsSayWhatTheyAre() {
        TestWorld w = new TestWorld();
        assertEquals("ABC: Value 5 || Request Mint 30", tip(w, TestWorld.order("mint_request_order", "nugget", 30)));
        assertEquals("ABC: Value 5 || Request Print 30", tip(w, TestWorld.order("print_request_order", "paper", 30)));
        ItemStack coin = TestWorld.order("currency_item", "nugget", 1);
        assertEquals("ABC", coin.getHoverName().getString());
        assertEquals("(Value: 5 Gold)", tip(w, coin));
        assertEquals("Blank Currency", tip(w, new ItemStack(item("currency_item"))));
    }

    static String tip(TestWorld w, ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, w.player, TooltipFlag.NORMAL).get(1).getString();
    }
}
