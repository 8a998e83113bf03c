/*
 * A client screen for WalletMenu that draws the wallet_gui texture as its background, at a height
 * shortened from the default to fit one row of coin slots.
 */
package net.seldetia.mintage.Screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.seldetia.mintage.Menu.WalletMenu;

/**
 * One row of nine coin slots above the player inventory, sized like a hopper.
 */
public class WalletScreen extends AbstractContainerScreen<WalletMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("mintage", "textures/gui/wallet_gui.png");

    public WalletScreen(WalletMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // 133 pixels leaves room for the coin row at y 20, the inventory rows from y 51 and the
        // hotbar at y 109.
        this.imageHeight = 133;
        // 133 - 94 = 39 puts the inventory label just above the first inventory row at y 51.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        graphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }
}
