// Stand-in for Minecraft's EditBox: a text field with filter, max length and responder; typing appends at the end.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** Ignored if the filter refuses it; cut to the max length. */
    public void setValue(String s) {
        if (filter.test(s)) change(s.length() > maxLength ? s.substring(0, maxLength) : s);
    }

    private void change(String s) {
        if (s.equals(value)) return;
        value = s;
        if (responder != null) responder.accept(s);
    }

    public String getValue() { return value; }

    public void setMaxLength(int max) {
        maxLength = max;
        if (value.length() > max) change(value.substring(0, max));
    }

    public void setFilter(Predicate<String> filter) { this.filter = filter; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    @Override
    public boolean charTyped(char c, int modifiers) {
        if (!visible || !isFocused() || c < ' ' || c == 127 || c == '\u00a7') return false;
        String s = value + c;
        if (s.length() <= maxLength && filter.test(s)) change(s);
        return true;
    }

    @Override
    public boolean keyPressed(int key, int scan, int modifiers) {
        // Only Backspace (GLFW key 259) is handled, removing the last character; Minecraft's
        // EditBox also moves the cursor, deletes forward, selects and uses the clipboard.
        if (!visible || !isFocused() || key != 259) return false;
        if (!value.isEmpty() && filter.test(value.substring(0, value.length() - 1))) change(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
        g.drawString(font, value, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput out) {}
}
