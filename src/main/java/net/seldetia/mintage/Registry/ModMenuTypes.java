/*
 * Registers three menu types whose client-side factories rebuild a menu from the extra data the
 * server sent when opening it, so each factory's reads must match the server's writes in order and
 * type. The machine menu looks up a block entity by position, the wallet menu picks a held stack
 * by hand, and the press filter menu hands the buffer straight to the PressFilterMenu constructor.
 */
package net.seldetia.mintage.Registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.seldetia.mintage.Blocks.Entity.MachineBlockEntity;
import net.seldetia.mintage.Menu.MachineMenu;
import net.seldetia.mintage.Menu.PressFilterMenu;
import net.seldetia.mintage.Menu.WalletMenu;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "mintage");

    /**
     * If nothing is at pos, the cast yields null and MachineMenu receives null; a block entity of
     * another type makes the cast throw.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MachineMenu>> MACHINE_MENU =
            MENUS.register("machine_menu", () ->
                    IMenuTypeExtension.create((windowId, inv, data) -> {

                        // Read the block position sent from the server
                        var pos = data.readBlockPos();

                        // Get the block entity at that position
                        var be = (MachineBlockEntity) inv.player.level().getBlockEntity(pos);

                        // Create the menu
                        return new MachineMenu(windowId, inv, be);
                    })
            );

    public static final DeferredHolder<MenuType<?>, MenuType<WalletMenu>> WALLET_MENU =
            MENUS.register("wallet_menu", () -> IMenuTypeExtension.create((windowId, inv, data) -> {
                // true selects the main hand, and the stack itself is read from the local player
                // rather than from the buffer.
                boolean isMainHand = data.readBoolean();
                InteractionHand hand = isMainHand ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
                ItemStack stack = inv.player.getItemInHand(hand);
                return new WalletMenu(windowId, inv, stack);
            }));


    // Registers Press Filter Menu
    public static final DeferredHolder<MenuType<?>, MenuType<PressFilterMenu>> PRESS_FILTER_MENU = MENUS.register("press_filter_menu", () -> IMenuTypeExtension.create(PressFilterMenu::new)
    );
}
