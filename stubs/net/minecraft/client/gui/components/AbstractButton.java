// Stand-in for Minecraft's AbstractButton: a click in bounds presses it; it shows its message.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    public void onClick(double mx, double my) { onPress(); }

    @Override
    protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
        // Draws just the message, left-aligned; Minecraft also draws a sprite and centres it.
        g.drawString(Minecraft.getInstance().font, getMessage(), x + 4, y + (height - 8) / 2, 0xFFFFFF, true);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput out) {}
}
