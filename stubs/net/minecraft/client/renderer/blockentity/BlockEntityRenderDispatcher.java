// Stand-in for Minecraft's BlockEntityRenderDispatcher: an empty holder, passed along only.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
