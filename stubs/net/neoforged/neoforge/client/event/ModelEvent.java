// Stand-in for NeoForge's ModelEvent: holder of the extra-model registration event.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.Event;

public class ModelEvent {
    /** Keeps every extra model id registered, in order. */
    public static class RegisterAdditional extends Event {
        public final List<ModelResourceLocation> models = new ArrayList<>();

        public void register(ModelResourceLocation model) {
            models.add(model);
        }
    }
}
