// Stand-in for Minecraft's RenderType: a name and an optional texture, equal by value.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType cutoutMipped() {
        return new RenderType("cutout_mipped", null);
    }

    public static RenderType entityCutout(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }
}
