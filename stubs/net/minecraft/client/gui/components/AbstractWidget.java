// Stand-in for Minecraft's AbstractWidget: bounds, message, visibility, hover and focus, and left clicks in bounds.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int x, y, width, height;
    protected Component message;
    public boolean visible = true, active = true;
    protected boolean isHovered;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    /** Hover is worked out here, so isHovered() answers as of the last render. */
    public void render(GuiGraphics g, int mx, int my, float pt) {
        if (!visible) return;
        isHovered = mx >= x && my >= y && mx < x + width && my < y + height;
        renderWidget(g, mx, my, pt);
    }

    protected abstract void renderWidget(GuiGraphics g, int mx, int my, float pt);
    protected abstract void updateWidgetNarration(NarrationElementOutput out);

    public boolean mouseClicked(double mx, double my, int button) {
        if (active && visible && button == 0 && clicked(mx, my)) {
            onClick(mx, my);
            return true;
        }
        return false;
    }

    public void onClick(double mx, double my) {}

    protected boolean clicked(double mx, double my) {
        return active && visible && mx >= x && my >= y && mx < x + width && my < y + height;
    }

    public boolean mouseReleased(double mx, double my, int button) { return false; }
    public boolean mouseScrolled(double mx, double my, double sx, double sy) { return false; }
    public boolean charTyped(char c, int modifiers) { return false; }
    public boolean keyPressed(int key, int scan, int modifiers) { return false; }
    /**
     * Plays nothing, and mouseClicked never calls it; Minecraft plays the button click sound on
     * each valid click.
     */
    public void playDownSound(SoundManager sounds) {}

    public boolean isHovered() { return isHovered; }
    public boolean isFocused() { return focused; }
    public void setFocused(boolean focused) { this.focused = focused; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
}
