// Stand-in for NeoForge's RegisterMenuScreensEvent: records which screen opens for each menu type.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.Event;

public class RegisterMenuScreensEvent extends Event {
    private final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> registered = new LinkedHashMap<>();

    public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, MenuScreens.ScreenConstructor<M, U> constructor) {
        // A duplicate menu type silently replaces the earlier screen here; the game's registration
        // throws instead.
        registered.put(type, constructor);
        MenuScreens.SCREENS.put(type, constructor);
    }

    /** What this event registered, in order. */
    public Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> getRegistered() { return registered; }
}
