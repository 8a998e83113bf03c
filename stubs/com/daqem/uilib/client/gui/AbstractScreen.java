// Stand-in for UILib's AbstractScreen: startScreen() on init, onTickScreen() after each render.
package com.daqem.uilib.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class AbstractScreen extends Screen {
    public AbstractScreen(Component title) { super(title); }

    @Override
    protected void init() { startScreen(); }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);
        onTickScreen(g, mx, my, pt);
    }

    public abstract void startScreen();

    public abstract void onTickScreen(GuiGraphics g, int mx, int my, float pt);
}
