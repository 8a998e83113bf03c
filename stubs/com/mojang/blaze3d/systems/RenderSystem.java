// Stand-in for Blaze3D's RenderSystem: keeps the last shader colour, the shader textures and the blend flag.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    public static final float[] shaderColor = {1f, 1f, 1f, 1f};
    public static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();
    public static boolean blend;

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures.put(unit, texture);
    }

    public static void enableBlend() {
        blend = true;
    }
}
