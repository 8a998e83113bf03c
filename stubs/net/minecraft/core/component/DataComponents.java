// Stand-in for Minecraft's DataComponents: the game's container component, which keeps items inside a stack.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * Only the container component exists here, while the game defines many more.
 */
public final class DataComponents {
    public static final DataComponentType<ItemContainerContents> CONTAINER = BuiltInRegistries.DATA_COMPONENT_TYPE.register(
            ResourceLocation.withDefaultNamespace("container"),
            DataComponentType.<ItemContainerContents>builder()
                    .persistent(ItemContainerContents.CODEC)
                    .networkSynchronized(ItemContainerContents.STREAM_CODEC)
                    .build());
}
