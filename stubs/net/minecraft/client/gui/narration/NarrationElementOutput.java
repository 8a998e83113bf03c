// Stand-in for Minecraft's narration output: plain, widgets are handed it and ignore it.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
