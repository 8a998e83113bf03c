// Stand-in for Minecraft's EntityModelSet: an empty holder, passed along only.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
