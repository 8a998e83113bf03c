/*
 * Registers the Create: Mintage creative tab with a wallet icon. The builder adds no items itself,
 * and ModTabSections refers to this tab by the id mintage:mintage_tab.
 */
package net.seldetia.mintage.Registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    /**
     * The icon is a supplier, so the wallet item is only looked up when the icon is needed, after
     * items exist. The title is a literal, so it is not translated.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "mintage");

    // Define the tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MINTAGE_TAB =
            TABS.register("mintage_tab",
                    () -> CreativeModeTab.builder()
                            // Set the title
                            .title(Component.literal("Create: Mintage"))
                            // Set the icon
                            .icon(() -> new ItemStack(ModItems.WALLET_ITEM.get()))
                            .build()
            );
}
