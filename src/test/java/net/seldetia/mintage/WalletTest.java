/*
 * Tests the wallet item: using it opens a menu where slot 0 shows the wallet's first stack and
 * menu slots 9 to 11 are the inventory slots of the same number. Coins moved in by clicks are
 * found in the stack's container component after the screen closes. They can be taken back out
 * from either hand and survive a save and parse of the stack. Orders and nuggets are refused.
 */
package net.seldetia.mintage;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.seldetia.mintage.Menu.WalletMenu;
import net.seldetia.mintage.Screens.WalletScreen;
import org.junit.jupiter.api.Test;

class WalletTest {
    /**
     * Fresh for each test, so every test starts with an empty wallet and its own world.
     */
    final TestWorld w = new TestWorld();
    final ItemStack wallet = new ItemStack(TestWorld.item("wallet"));

    /** Five coins with request data, like the ones the press makes. */
    static ItemStack coins() {
        // Reuses the order helper on the currency item, so the coins carry Gold ABC request data
        // with amount 1.
        ItemStack coins = TestWorld.order("currency_item", "nugget", 1);
        coins.setCount(5);
        return coins;
    }

    /** Holds the wallet in the hand and uses it in the air; returns the screen that opened. */
    WalletScreen open(InteractionHand hand) {
        w.player.setItemInHand(hand, wallet);
        TestWorld.item("wallet").use(w.level, w.player, hand);
        assertInstanceOf(WalletMenu.class, w.player.containerMenu);
        return assertInstanceOf(WalletScreen.class, TestWorld.screen());
    }

    /** Clicks menu slot i on the screen. */
    static void click(WalletScreen s, int i) {
        Slot slot = s.getMenu().getSlot(i);
        TestWorld.click(s.getGuiLeft() + slot.x + 8, s.getGuiTop() + slot.y + 8);
    }

    /**
     * Copies the container component into nine slots and returns the first; a wallet with no
     * contents falls back to the EMPTY default and yields an empty stack.
     */
    static ItemStack inWallet(ItemStack wallet) {
        NonNullList<ItemStack> list = NonNullList.withSize(9, ItemStack.EMPTY);
        wallet.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(list);
        return list.get(0);
    }

    @Test
    void coinsGoIntoTheWalletAndComeBackOutFromTheOtherHand() {
        w.player.getInventory().setItem(9, coins()); // menu slot 9
        WalletScreen s = open(InteractionHand.MAIN_HAND);
        // Picks up the coins from inventory slot 9 and places them in wallet slot 0.
        click(s, 9);
        click(s, 0);
        s.onClose();
        assertNull(TestWorld.screen());
        assertTrue(w.player.getInventory().getItem(9).isEmpty());
        assertTrue(ItemStack.isSameItemSameComponents(coins(), inWallet(wallet)));
        assertEquals(5, inWallet(wallet).getCount());

        // Clearing the main hand leaves the off hand as the only place holding this wallet stack
        // when it is reopened.
        w.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        s = open(InteractionHand.OFF_HAND);
        assertEquals(5, s.getMenu().getSlot(0).getItem().getCount());
        click(s, 0);
        // Moves the coins to menu slot 10, which is inventory slot 10.
        click(s, 10);
        s.onClose();
        ItemStack back = w.player.getInventory().getItem(10);
        assertTrue(ItemStack.isSameItemSameComponents(coins(), back));
        assertEquals(5, back.getCount());
        assertTrue(inWallet(wallet).isEmpty());
    }

    @Test
    void onlyCurrencyGoesInAndTheCoinsSurviveSaveAndLoad() {
        w.player.getInventory().setItem(9, TestWorld.order("mint_request_order", "nugget", 1));
        w.player.getInventory().setItem(10, new ItemStack(TestWorld.item("rose_quartz_nugget"), 3));
        w.player.getInventory().setItem(11, coins());
        WalletScreen s = open(InteractionHand.MAIN_HAND);
        // The order in slot 9 and the nuggets in slot 10 are each offered to wallet slot 0,
        // refused, and put back, so the inventory ends unchanged.
        for (int i = 9; i <= 10; i++) {
            click(s, i);
            click(s, 0);
            assertFalse(s.getMenu().getSlot(0).hasItem(), "slot " + i);
            click(s, i); // put it back
        }
        click(s, 11);
        click(s, 0);
        s.onClose();
        assertTrue(w.player.getInventory().getItem(9).is(TestWorld.item("mint_request_order")));
        assertEquals(3, w.player.getInventory().getItem(10).getCount());

        // Round-trips the wallet through a saved tag and parses it back as a new stack.
        ItemStack loaded = ItemStack.parseOptional(HolderLookup.Provider.EMPTY, (CompoundTag) wallet.save(HolderLookup.Provider.EMPTY));
        assertTrue(loaded.is(TestWorld.item("wallet")));
        assertTrue(ItemStack.isSameItemSameComponents(coins(), inWallet(loaded)));
        assertEquals(5, inWallet(loaded).getCount());
        // Wallets never stack, so a split stack cannot copy the coins.
        assertEquals(1, wallet.getMaxStackSize());
    }
}
