/*
 * A client screen for MachineMenu that only draws the machine_gui texture as its background;
 * slots, labels and tooltips come from AbstractContainerScreen.
 */
package net.seldetia.mintage.Screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.seldetia.mintage.Menu.MachineMenu;

/**
 * Screen of the minter and printer, laid out like a furnace at the default 176x166.
 */
public class MachineScreen extends AbstractContainerScreen<MachineMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/machine_gui.png");

    public MachineScreen(MachineMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // Copies the texture region that starts at 0,0 and spans imageWidth by imageHeight to
        // leftPos, topPos, so the GUI art must sit in the texture's top-left corner.
        graphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }
}
