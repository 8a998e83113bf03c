// Stand-in for Ponder's PonderPalette: outline colours.
package net.createmod.ponder.api;

public enum PonderPalette { WHITE }
