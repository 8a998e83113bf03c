/*
 * Registers the mod's items under the mintage namespace: block items for the table, Minter,
 * Printer and Currency Press, plus request orders, currency, wallet, rose quartz nugget and press
 * filter. The block item suppliers call get() on ModBlocks holders, so they depend on the blocks
 * already being registered. The ponder scenes, the creative tab icon and the tab sections look
 * these holders up.
 */
package net.seldetia.mintage.Registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.seldetia.mintage.Items.CurrencyItem;
import net.seldetia.mintage.Items.PressFilterItem;
import net.seldetia.mintage.Items.RequestOrderItem;
import net.seldetia.mintage.Items.WalletItem;

public class ModItems {

    /**
     * Each block item's id matches its block's id (currency_table, minter, printer,
     * currency_press), so a block and its item share one registry name.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("mintage");

    /**
     * MINT_REQUEST_ORDER and PRINT_REQUEST_ORDER below are both plain RequestOrderItem instances
     * with default properties, told apart only by their registry holder. PRESS_FILTER is the only
     * item that stacks to 1, and it keeps its concrete type.
     */
    public static final DeferredItem<Item> CURRENCY_TABLE = ITEMS.register(
            "currency_table",
            () -> new BlockItem(ModBlocks.CURRENCY_TABLE.get(), new Item.Properties())
    );

    // Register the Minter ITEM
    public static final DeferredItem<Item> MINTER_ITEM = ITEMS.register(
            "minter",
            () -> new BlockItem(ModBlocks.MINTER.get(), new Item.Properties())
    );
    // Register the Printer ITEM
    public static final DeferredItem<Item> PRINTER_ITEM = ITEMS.register(
            "printer",
            () -> new BlockItem(ModBlocks.PRINTER.get(), new Item.Properties())
    );
    // Registers Mint Request Order Item
    public static final DeferredItem<Item> MINT_REQUEST_ORDER = ITEMS.register(
            "mint_request_order",
            () -> new RequestOrderItem(new Item.Properties())
    );
    // Registers Print Request Order Item
    public static final DeferredItem<Item> PRINT_REQUEST_ORDER = ITEMS.register(
            "print_request_order",
            () -> new RequestOrderItem(new Item.Properties())
    );
    // Registers Physical Currency Item
    public static final DeferredItem<Item> CURRENCY_ITEM = ITEMS.register(
            "currency_item",
            () -> new CurrencyItem(new Item.Properties())
    );
    // Register Wallet Item
    public static final DeferredItem<Item> WALLET_ITEM = ITEMS.register(
            "wallet",
            () -> new WalletItem(new Item.Properties())
    );
    // Register the Rose Quartz Nugget Item
    public static final DeferredItem<Item> ROSE_QUARTZ_NUGGET = ITEMS.register(
            "rose_quartz_nugget",
            () -> new Item(new Item.Properties())
    );
    //Register the Currency Press ITEM
    public static final DeferredItem<Item> CURRENCY_PRESS_ITEM = ITEMS.register(
            "currency_press",
            () -> new BlockItem(ModBlocks.CURRENCY_PRESS.get(), new Item.Properties())
    );
    // Register the Press Filter Item
    public static final DeferredItem<PressFilterItem> PRESS_FILTER = ITEMS.register(
            "press_filter",
            () -> new PressFilterItem(new Item.Properties().stacksTo(1))
    );
}
