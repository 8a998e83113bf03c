// Stand-in for Ponder's PonderSceneRegistrationHelper: keeps every storyboard registration, in order.
package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.List;
import net.createmod.ponder.api.scene.PonderStoryBoard;
import net.minecraft.resources.ResourceLocation;

public class PonderSceneRegistrationHelper<T> {
    public final List<Entry<T>> storyBoards = new ArrayList<>();

    public record Entry<T>(List<T> components, String schematic, PonderStoryBoard storyBoard, List<ResourceLocation> tags) {}

    @SafeVarargs
    public final Builder forComponents(T... components) {
        return new Builder(List.of(components));
    }

    public class Builder {
        private final List<T> components;

        Builder(List<T> components) {
            this.components = components;
        }

        public Builder addStoryBoard(String schematic, PonderStoryBoard storyBoard, ResourceLocation... tags) {
            storyBoards.add(new Entry<>(components, schematic, storyBoard, List.of(tags)));
            return this;
        }
    }
}
