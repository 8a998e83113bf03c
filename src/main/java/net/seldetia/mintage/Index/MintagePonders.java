/*
 * Registers Create ponder entries for the currency table and the currency press. Both block ids
 * join Create's high_logistics ponder tag, and each id is bound to one storyboard scene from
 * PonderScenes.
 */
package net.seldetia.mintage.Index;

import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;
import net.seldetia.mintage.Ponder.PonderScenes;

public class MintagePonders {
    /**
     * This is Create's existing tag id, reused in both methods so the blocks and their scenes sit
     * under the same tag.
     */
    public static final ResourceLocation CREATE_HIGH_LOGISTICS = ResourceLocation.fromNamespaceAndPath("create", "high_logistics");

    public static void registerTags(PonderTagRegistrationHelper helper) {
        helper.addToTag(CREATE_HIGH_LOGISTICS)
                .add(ResourceLocation.fromNamespaceAndPath("mintage", "currency_table"))
                .add(ResourceLocation.fromNamespaceAndPath("mintage", "currency_press"));
    }

    public static void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // The string passed to addStoryBoard is the scene's schematic path, and here it matches
        // the path of the block's own id.
        helper.forComponents(ResourceLocation.fromNamespaceAndPath("mintage", "currency_table"))
                .addStoryBoard("currency_table", PonderScenes::currencyTable, CREATE_HIGH_LOGISTICS);
        helper.forComponents(ResourceLocation.fromNamespaceAndPath("mintage", "currency_press"))
                .addStoryBoard("currency_press", PonderScenes::currencyPress, CREATE_HIGH_LOGISTICS);
    }
}
