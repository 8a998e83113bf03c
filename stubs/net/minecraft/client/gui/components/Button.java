// Stand-in for Minecraft's Button: a button that hands each press to its OnPress.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    public static final CreateNarration DEFAULT_NARRATION = m -> m;
    protected final OnPress onPress;
    protected final CreateNarration createNarration;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.createNarration = narration;
    }

    @Override
    public void onPress() { onPress.onPress(this); }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x; this.y = y; this.width = width; this.height = height;
            return this;
        }

        /**
         * Always passes DEFAULT_NARRATION, since this builder has no createNarration or tooltip
         * setters, unlike Minecraft's.
         */
        public Button build() { return new Button(x, y, width, height, message, onPress, DEFAULT_NARRATION); }
    }

    public interface OnPress { void onPress(Button button); }

    public interface CreateNarration { Component createNarrationMessage(Component message); }
}
