/*
 * Connects the mod to Ponder: getModId names the mod, and both registration hooks pass Ponder's
 * helper unchanged to MintagePonders, which holds the actual tag and scene lists.
 */
package net.seldetia.mintage.Ponder;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;
import net.seldetia.mintage.Index.MintagePonders;

public class MintagePonderPlugin implements PonderPlugin {

    @Override
    public String getModId() {
        // The same string is the namespace used by each register and resource location in this
        // mod's registry classes.
        return "mintage";
    }

    // Register our ponder tags
    @Override
    public void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {
        MintagePonders.registerTags(helper);
    }

    // Bind the scenes to the blocks, filed under Create's high-logistics tag
    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        MintagePonders.registerScenes(helper);
    }
}
