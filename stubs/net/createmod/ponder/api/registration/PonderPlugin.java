// Stand-in for Ponder's PonderPlugin: a mod's tags and scenes, given to the registration helpers.
package net.createmod.ponder.api.registration;

import net.minecraft.resources.ResourceLocation;

public interface PonderPlugin {
    String getModId();

    default void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {}

    default void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {}
}
