package net.seldetia.mintage.Registry;

import com.ziver.tabsections.tabs.sections.TabSection;
import com.ziver.tabsections.tabs.sections.TabSectionRegistry;

import net.minecraft.resources.ResourceLocation;

public class ModTabSections {

    // Create the category mintage:currency in the Mintage tab
    public static final TabSection CURRENCY = TabSectionRegistry.register(
            ResourceLocation.fromNamespaceAndPath("mintage", "mintage_tab"), // Tab
            ResourceLocation.fromNamespaceAndPath("mintage", "currency"),       // Section ID
            0 // Index
    );

    // Adds the mod's items to the currency section
    public static void register() {
        // Request orders and the currency item are not added to this section.
        CURRENCY.add(ModItems.CURRENCY_TABLE, ModItems.CURRENCY_PRESS_ITEM, ModItems.MINTER_ITEM, ModItems.PRINTER_ITEM, ModItems.ROSE_QUARTZ_NUGGET, ModItems.WALLET_ITEM, ModItems.PRESS_FILTER);
    }
}
