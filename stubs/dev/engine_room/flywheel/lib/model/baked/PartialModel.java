// Stand-in for Flywheel's PartialModel: keeps its model id; every one made is listed in ALL.
package dev.engine_room.flywheel.lib.model.baked;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class PartialModel {
    public static final List<PartialModel> ALL = new ArrayList<>();
    private final ResourceLocation id;

    private PartialModel(ResourceLocation id) {
        this.id = id;
    }

    public static PartialModel of(ResourceLocation id) {
        PartialModel model = new PartialModel(id);
        ALL.add(model);
        return model;
    }

    public ResourceLocation modelLocation() {
        return id;
    }
}
