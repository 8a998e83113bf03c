// Stand-in for Minecraft's font: plain, screens only pass it on to drawing calls.
package net.minecraft.client.gui;

public class Font {
}
