// Stand-in for Create's TooltipModifier: its REGISTRY keeps one modifier per item.
package com.simibubi.create.foundation.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;

public interface TooltipModifier {
    Registry REGISTRY = new Registry();

    final class Registry {
        public final Map<Item, TooltipModifier> modifiers = new LinkedHashMap<>();

        public void register(Item item, TooltipModifier modifier) {
            modifiers.put(item, modifier);
        }
    }
}
