// Stand-in for Minecraft's ListTag: an NBT list of tags, equal by content.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public Tag get(int i) { return list.get(i); }

    public int size() { return list.size(); }

    public void add(int i, Tag t) { list.add(i, t); }

    public byte getId() { return 9; }
}
