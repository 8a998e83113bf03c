// Stand-in for Minecraft's AbstractSliderButton: a click sets the value (0..1) from the mouse's x.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();
    protected abstract void applyValue();

    @Override
    public void onClick(double mx, double my) {
        double v = Math.max(0.0, Math.min(1.0, (mx - (x + 4)) / (width - 8)));
        if (v != value) {
            value = v;
            applyValue();
        }
        updateMessage();
    }

    @Override
    protected void renderWidget(GuiGraphics g, int mx, int my, float pt) {
        g.drawString(Minecraft.getInstance().font, getMessage(), x + 4, y + (height - 8) / 2, 0xFFFFFF, true);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput out) {}
}
