// Stand-in for Minecraft's Screen: size, font, widgets, and mouse/keyboard input passed to them, the clicked one taking focus.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    /** Input state the host sets: whether Shift is held. */
    public static boolean shiftDown;
    protected final Component title;
    public int width, height;
    protected Font font;
    protected Minecraft minecraft;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        focus(null);
        init();
    }

    protected void init() {}

    /** Like the game, this keeps the focus, so a removed widget that had it still gets typed keys. */
    protected void clearWidgets() { widgets.clear(); }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** The widgets in the order they were added. */
    public List<AbstractWidget> children() { return widgets; }

    private void focus(AbstractWidget w) {
        if (focused != null && focused != w) focused.setFocused(false);
        focused = w;
        if (w != null) w.setFocused(true);
    }

    public void render(GuiGraphics g, int mx, int my, float pt) {
        renderBackground(g, mx, my, pt);
        for (AbstractWidget w : List.copyOf(widgets)) w.render(g, mx, my, pt);
    }

    public void renderBackground(GuiGraphics g, int mx, int my, float pt) {}

    public boolean mouseClicked(double mx, double my, int button) {
        for (AbstractWidget w : List.copyOf(widgets)) {
            if (w.mouseClicked(mx, my, button)) {
                focus(w);
                return true;
            }
        }
        return false;
    }

    public boolean mouseReleased(double mx, double my, int button) {
        boolean any = false;
        for (AbstractWidget w : List.copyOf(widgets)) any |= w.mouseReleased(mx, my, button);
        return any;
    }

    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        for (AbstractWidget w : List.copyOf(widgets)) if (w.mouseScrolled(mx, my, sx, sy)) return true;
        return false;
    }

    public boolean charTyped(char c, int modifiers) { return focused != null && focused.charTyped(c, modifiers); }

    /** Escape (256) closes the screen, as in the game; other keys go to the focused widget. */
    public boolean keyPressed(int key, int scan, int modifiers) {
        if (key == 256) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(key, scan, modifiers);
    }

    public void onClose() { minecraft.setScreen(null); }

    public void removed() {}

    public Component getTitle() { return title; }

    public static boolean hasShiftDown() { return shiftDown; }
}
