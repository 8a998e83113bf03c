/*
 * Loads the mod with ModLoader.load and then does one of two things. With "data" as the first
 * argument it runs data generation into src/generated/resources and stops. Otherwise it prints a
 * report read back from the registries and from the loader's client tables. For blocks, items and
 * block entity types the report keeps only the mintage namespace. Most other sections check one
 * hookup each, such as a menu's screen, an item handler provider, a colour handler or a custom
 * renderer.
 */
package net.seldetia.mintage.example;

import java.nio.file.Path;

import com.ziver.tabsections.tabs.sections.TabSectionRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Loads the mod through the stand-in loader and prints what it registered. With the argument "data" it runs data
 * generation into src/generated/resources instead.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader loader = ModLoader.load();
        // Only the first argument is looked at; any others are ignored, and data mode returns
        // before any report line is printed.
        if (args.length > 0 && args[0].equals("data")) {
            loader.runData(Path.of("src/generated/resources"));
            return;
        }
        // print counts and lists only mintage ids, so vanilla entries in the same registries are
        // skipped.
        print("Blocks", BuiltInRegistries.BLOCK.keySet());
        print("Items", BuiltInRegistries.ITEM.keySet());
        print("Block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet());
        for (ResourceLocation id : BuiltInRegistries.MENU.keySet()) {
            if (!id.getNamespace().equals("mintage")) continue;
            MenuType<?> type = BuiltInRegistries.MENU.get(id);
            // The menu type object itself is the key, so this is true only when a screen factory
            // was bound to this exact registered type.
            System.out.println("Menu " + id + " -> screen registered: " + loader.menuScreens.getRegistered().containsKey(type));
        }
        // Every server-bound payload is printed, whatever its namespace.
        PayloadRegistrar.TO_SERVER.forEach((type, registration) -> System.out.println("Payload to server: " + type.id()));
        // All block entity types are scanned, not just mintage ones, so a provider registered for
        // another mod's type would show too.
        for (ResourceLocation id : BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet()) {
            BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id);
            if (Capabilities.ItemHandler.BLOCK.hasProvider(type)) System.out.println("Item handler provider for " + id);
        }
        // Every creative tab is printed, with no namespace filter; the tab is looked up once for
        // its name and again for its icon.
        BuiltInRegistries.CREATIVE_MODE_TAB.keySet().forEach(id -> System.out.println("Creative tab " + id + ": "
                + BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getDisplayName().getString()
                + ", icon " + BuiltInRegistries.CREATIVE_MODE_TAB.get(id).getIconItem()));
        // Each entry of the section is turned into its item's toString, giving the section's items
        // in their stored order.
        System.out.println("Tab section mintage:currency: " + TabSectionRegistry.get(ResourceLocation.fromNamespaceAndPath("mintage", "currency")).getItems().stream().map(i -> i.asItem().toString()).toList());
        loader.ponderScenes.storyBoards.forEach(e -> System.out.println("Ponder storyboard " + e.schematic() + " for " + e.components() + " tags " + e.tags()));
        loader.itemColors.colors.keySet().forEach(item -> System.out.println("Item colour for " + item));
        loader.clientItemExtensions.forEach((item, extensions) -> {
            // Extensions whose getCustomRenderer is null are skipped, so only items with their own
            // renderer are listed.
            if (extensions.getCustomRenderer() != null) System.out.println("Custom item renderer for " + item);
        });
        // Prints true when a texture_id property getter is registered on currency_item.
        System.out.println("Item property mintage:texture_id registered: " + (net.minecraft.client.renderer.item.ItemProperties.getProperty(
                BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mintage", "currency_item")), ResourceLocation.fromNamespaceAndPath("mintage", "texture_id")) != null));
    }

    /**
     * Joins the mintage ids with ", " and prefixes their count, so mintage:a, minecraft:stone,
     * mintage:b under "Blocks" prints "Blocks (2): mintage:a, mintage:b".
     */
    private static void print(String what, Iterable<ResourceLocation> ids) {
        StringBuilder mod = new StringBuilder();
        int count = 0;
        for (ResourceLocation id : ids) {
            if (id.getNamespace().equals("mintage")) {
                // count++ == 0 holds only for the first match, so the separator goes before every
                // id except the first.
                mod.append(count++ == 0 ? "" : ", ").append(id);
            }
        }
        System.out.println(what + " (" + count + "): " + mod);
    }
}
