// Stand-in for Minecraft's ModelManager: answers from a map a run fills; records every id asked for.
package net.minecraft.client.resources.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.RenderType;

public class ModelManager {
    public final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
    public final List<ModelResourceLocation> asked = new ArrayList<>();
    /** Answered for ids not in the map: no quads, one render type. */
    public final BakedModel missingModel = new SimpleBakedModel(List.of(), List.of(RenderType.cutoutMipped()));

    public BakedModel getModel(ModelResourceLocation id) {
        asked.add(id);
        return models.getOrDefault(id, missingModel);
    }
}
