// Stand-in for Minecraft's GuiGraphics: keeps the text it is asked to draw, in order; other calls draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** Every string drawn (labels, widget messages, tooltip lines), in drawing order. */
    public final List<String> texts = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    /**
     * Returns nothing here, unlike Minecraft, where drawString returns an int for the x after the
     * text.
     */
    public void drawString(Font font, String text, int x, int y, int color) { texts.add(text); }
    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) { texts.add(text); }
    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) { texts.add(text.getString()); }

    public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) {
        for (Component c : lines) texts.add(c.getString());
    }

    public void blit(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {}
    public void blit(ResourceLocation tex, int x, int y, int u, int v, int w, int h) {}
    public void fill(int x1, int y1, int x2, int y2, int color) {}
    public void setColor(float r, float g, float b, float a) {}
    /**
     * Clips nothing, unlike Minecraft, which pushes onto a scissor stack that disableScissor pops.
     */
    public void enableScissor(int x1, int y1, int x2, int y2) {}
    public void disableScissor() {}
    public void renderFakeItem(ItemStack stack, int x, int y) {}
}
