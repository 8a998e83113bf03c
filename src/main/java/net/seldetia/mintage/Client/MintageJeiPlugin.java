/*
 * Registers a JEI plugin that tells JEI about one extra area beside the press filter screen, so
 * JEI keeps its own overlays out of that space. The area is recomputed from the screen's current
 * left and top edges each time JEI asks.
 */
package net.seldetia.mintage.Client;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.ResourceLocation;
import net.seldetia.mintage.Screens.PressFilterScreen;

@JeiPlugin
public class MintageJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("mintage", "jei_plugin");
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {

        registration.addGuiContainerHandler(PressFilterScreen.class, new IGuiContainerHandler<PressFilterScreen>() {
            @Override
            public List<Rect2i> getGuiExtraAreas(PressFilterScreen screen) {
                // Example: guiLeft 100 and guiTop 50 give a 70 by 80 box starting at (310, 65).
                return List.of(
                        new Rect2i(screen.getGuiLeft() + 210, screen.getGuiTop() + 15, 70, 80)
                );
            }
        });
    }
}
