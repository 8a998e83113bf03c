// Stand-in for JEI's own GUI handler registration: keeps the handlers by screen class, for the loader and runs.
package mezz.jei.api.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class GuiHandlerRegistration implements IGuiHandlerRegistration {
    public final Map<Class<?>, IGuiContainerHandler<?>> handlers = new LinkedHashMap<>();

    @Override
    public <T extends AbstractContainerScreen<?>> void addGuiContainerHandler(Class<? extends T> screenClass, IGuiContainerHandler<T> handler) {
        handlers.put(screenClass, handler);
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractContainerScreen<?>> IGuiContainerHandler<T> get(Class<T> screenClass) {
        return (IGuiContainerHandler<T>) handlers.get(screenClass);
    }
}
