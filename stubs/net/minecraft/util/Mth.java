// Stand-in for Minecraft's Mth: clamping, flooring and HSV to RGB conversion.
package net.minecraft.util;

public class Mth {
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }

    public static float clamp(float v, float min, float max) { return Math.min(Math.max(v, min), max); }

    public static int floor(double v) { return (int) Math.floor(v); }

    /** Hue 0..1 (wrapping), saturation and value 0..1; returns 0xRRGGBB. */
    public static int hsvToRgb(float hue, float saturation, float value) {
        float h6 = hue * 6f;
        int fl = (int) Math.floor(h6);
        float f = h6 - fl;
        float p = value * (1f - saturation);
        float q = value * (1f - f * saturation);
        float t = value * (1f - (1f - f) * saturation);
        // Negative hues wrap here through floorMod; Minecraft truncates toward zero and throws for
        // a negative sector.
        float[] rgb = switch (Math.floorMod(fl, 6)) {
            case 0 -> new float[]{value, t, p};
            case 1 -> new float[]{q, value, p};
            case 2 -> new float[]{p, value, t};
            case 3 -> new float[]{p, q, value};
            case 4 -> new float[]{t, p, value};
            default -> new float[]{value, p, q};
        };
        int out = 0;
        for (float c : rgb) out = out << 8 | clamp((int) (c * 255f), 0, 255);
        return out;
    }
}
