// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses (kept on the component, not drawn).
package net.minecraft;

public enum ChatFormatting { WHITE, GRAY, DARK_GRAY, AQUA, GOLD }
