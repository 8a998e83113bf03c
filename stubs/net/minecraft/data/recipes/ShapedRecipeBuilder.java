// Stand-in for Minecraft's ShapedRecipeBuilder: checks pattern and key, emits a crafting_shaped recipe.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends CraftingRecipeBuilder<ShapedRecipeBuilder> {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, JsonObject> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super("crafting_shaped", category, result, count);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result, 1);
    }

    public ShapedRecipeBuilder pattern(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length())
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { return define(symbol, "item", itemId(item)); }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) { return define(symbol, "tag", tag.location()); }

    /**
     * A space can be defined here and only fails when the recipe is saved, since spaces never
     * count as used; Minecraft rejects a space symbol in define itself.
     */
    private ShapedRecipeBuilder define(Character symbol, String kind, ResourceLocation id) {
        if (key.putIfAbsent(symbol, ingredient(kind, id)) != null)
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        return this;
    }

    void addBody(ResourceLocation id, JsonObject json) {
        Set<Character> used = new HashSet<>();
        for (String row : rows) for (char c : row.toCharArray()) if (c != ' ') used.add(c);
        if (rows.isEmpty() || !used.equals(key.keySet()))
            throw new IllegalStateException("Recipe " + id + ": pattern symbols " + used + " differ from key " + key.keySet());
        JsonObject keys = new JsonObject();
        key.forEach((c, ingredient) -> keys.add(c.toString(), ingredient));
        json.add("key", keys);
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
    }
}
