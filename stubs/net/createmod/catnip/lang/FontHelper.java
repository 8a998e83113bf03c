// Stand-in for Catnip's FontHelper: only its tooltip palette names.
package net.createmod.catnip.lang;

public final class FontHelper {
    public enum Palette { STANDARD_CREATE }
}
