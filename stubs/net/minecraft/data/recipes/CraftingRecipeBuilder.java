// Stand-in for Minecraft's CraftingRecipeBuilder: what the crafting builders share (result, book category, unlock check, saving).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public abstract class CraftingRecipeBuilder<B extends CraftingRecipeBuilder<B>> {
    private final String type;
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    CraftingRecipeBuilder(String type, RecipeCategory category, ItemLike result, int count) {
        this.type = type;
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public B unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return (B) this;
    }

    public void save(RecipeOutput out) { save(out, itemId(result)); }

    /**
     * An id equal to the result's default id is accepted here, while the game throws for it.
     */
    public void save(RecipeOutput out, String id) { save(out, ResourceLocation.parse(id)); }

    /**
     * Unlike the game, no unlock advancement is built, so the criteria only decide whether saving
     * is allowed, and the recipe goes out as JSON.
     */
    private void save(RecipeOutput out, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:" + type);
        json.addProperty("category", category.book);
        addBody(id, json);
        JsonObject r = new JsonObject();
        r.addProperty("count", count);
        r.addProperty("id", itemId(result).toString());
        json.add("result", r);
        out.accept(id, json);
    }

    /** Checks the recipe, adds what goes between category and result. */
    abstract void addBody(ResourceLocation id, JsonObject json);

    static JsonObject ingredient(String kind, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty(kind, id.toString());
        return json;
    }

    /** Air or an unregistered item cannot be written. */
    static ResourceLocation itemId(ItemLike like) {
        Item item = like.asItem();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        if (item == Items.AIR || id == null) throw new IllegalStateException("Air or unregistered item in recipe: " + item);
        return id;
    }
}
