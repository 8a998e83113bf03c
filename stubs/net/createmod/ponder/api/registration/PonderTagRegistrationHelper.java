// Stand-in for Ponder's PonderTagRegistrationHelper: keeps each tag's entries, in order.
package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class PonderTagRegistrationHelper<T> {
    public final Map<ResourceLocation, List<T>> tags = new LinkedHashMap<>();

    public TagBuilder addToTag(ResourceLocation tag) {
        return new TagBuilder(tags.computeIfAbsent(tag, k -> new ArrayList<>()));
    }

    public class TagBuilder {
        private final List<T> entries;

        TagBuilder(List<T> entries) {
            this.entries = entries;
        }

        public TagBuilder add(T entry) {
            entries.add(entry);
            return this;
        }
    }
}
