// Stand-in for TabSections' TabSectionRegistry: keeps each registered section by its id.
package com.ziver.tabsections.tabs.sections;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TabSectionRegistry {
    private static final Map<ResourceLocation, TabSection> SECTIONS = new LinkedHashMap<>();

    public static TabSection register(ResourceLocation tab, ResourceLocation id, int index) {
        TabSection section = new TabSection(tab, id, index);
        SECTIONS.put(id, section);
        return section;
    }

    public static TabSection get(ResourceLocation id) {
        return SECTIONS.get(id);
    }
}
