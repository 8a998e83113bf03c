// Stand-in for Minecraft's MenuScreens: opens the screen registered for a menu's type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import org.slf4j.LoggerFactory;

public class MenuScreens {
    /** Filled by RegisterMenuScreensEvent.register. */
    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /**
     * Only the screen is set here, unlike Minecraft, which also makes the menu the player's open
     * containerMenu.
     */
    @SuppressWarnings("unchecked")
    public static void open(AbstractContainerMenu menu, Inventory inv, Component title) {
        ScreenConstructor<AbstractContainerMenu, ?> c = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(menu.getType());
        if (c == null) LoggerFactory.getLogger(MenuScreens.class).warn("No screen registered for menu type {}", menu.getType());
        else Minecraft.getInstance().setScreen(c.create(menu, inv, title));
    }

    @FunctionalInterface
    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inv, Component title);
    }
}
