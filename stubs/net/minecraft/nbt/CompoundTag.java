// Stand-in for Minecraft's CompoundTag: named NBT values in insertion order, equal by content.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return TAG_COMPOUND; }

    public Tag put(String key, Tag value) { return tags.put(key, value); }

    public Tag get(String key) { return tags.get(key); }

    public boolean contains(String key) { return tags.containsKey(key); }

    public void remove(String key) { tags.remove(key); }

    public Set<String> getAllKeys() { return tags.keySet(); }

    public boolean isEmpty() { return tags.isEmpty(); }

    public void putInt(String key, int v) { put(key, IntTag.valueOf(v)); }

    /**
     * Only an IntTag or FloatTag is read by getInt or getFloat; Minecraft reads any numeric tag,
     * so a ByteTag under the key gives 0 here instead of its value.
     */
    public int getInt(String key) { return get(key) instanceof IntTag t ? t.getAsInt() : 0; }

    public void putFloat(String key, float v) { put(key, FloatTag.valueOf(v)); }

    public float getFloat(String key) { return get(key) instanceof FloatTag t ? t.getAsFloat() : 0; }

    public void putString(String key, String v) { put(key, StringTag.valueOf(v)); }

    public String getString(String key) { return get(key) instanceof StringTag t ? t.getAsString() : ""; }

    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public ListTag getList(String key, int type) {
        return get(key) instanceof ListTag t && (t.isEmpty() || t.get(0).getId() == type) ? t : new ListTag();
    }

    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    public int hashCode() { return tags.hashCode(); }

    public String toString() { return tags.toString(); }
}
