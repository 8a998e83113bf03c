// Stand-in for TabSections' TabSection: keeps its tab, id, index and items, in order.
package com.ziver.tabsections.tabs.sections;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class TabSection {
    public final ResourceLocation tab, id;
    public final int index;
    private final List<ItemLike> items = new ArrayList<>();

    public TabSection(ResourceLocation tab, ResourceLocation id, int index) {
        this.tab = tab;
        this.id = id;
        this.index = index;
    }

    public void add(ItemLike... more) {
        items.addAll(List.of(more));
    }

    public List<ItemLike> getItems() {
        return items;
    }
}
