// Stand-in for Minecraft's AbstractContainerScreen: a centred panel over a menu; slot clicks go to the menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
    protected int titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY;

    public AbstractContainerScreen(T menu, Inventory inv, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.translatable("container.inventory");
        this.inventoryLabelY = imageHeight - 94;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        renderBackground(g, mx, my, pt);
        renderBg(g, pt, mx, my);
        // Unlike the game, which also draws the slots, their items, the hover highlight and the
        // carried stack at this point, this stub draws only the background, the widgets and the
        // labels.
        for (AbstractWidget w : java.util.List.copyOf(children())) w.render(g, mx, my, pt);
        g.pose().pushPose();
        g.pose().translate((float) leftPos, (float) topPos, 0.0f);
        renderLabels(g, mx, my);
        g.pose().popPose();
    }

    protected abstract void renderBg(GuiGraphics g, float pt, int mx, int my);

    protected void renderLabels(GuiGraphics g, int mx, int my) {
        g.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
        g.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    /**
     * Draws nothing in this stub, while the game draws the tooltip of the item in the hovered
     * slot.
     */
    protected void renderTooltip(GuiGraphics g, int x, int y) {}

    /** Widgets first; else the slot under the mouse gets PICKUP (QUICK_MOVE while Shift is held). */
    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        if (super.mouseClicked(mx, my, button)) return true;
        for (Slot s : menu.slots) {
            double sx = mx - leftPos - s.x, sy = my - topPos - s.y;
            if (sx >= 0 && sx < 16 && sy >= 0 && sy < 16) {
                menu.clicked(s.index, button, hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP, minecraft.player);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClose() {
        if (minecraft.player != null) minecraft.player.closeContainer();
        super.onClose();
    }

    @Override
    public void removed() {
        if (minecraft != null && minecraft.player != null) menu.removed(minecraft.player);
    }

    public T getMenu() { return menu; }
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }
}
