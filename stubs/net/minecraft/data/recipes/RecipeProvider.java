// Stand-in for Minecraft's RecipeProvider: runs buildRecipes and writes data/<ns>/recipe/<path>.json per recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The registries future is dropped here, unlike Minecraft's provider, which keeps it for
        // building recipes.
        this.output = output;
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    protected static Criterion<?> has(ItemLike item) { return new Criterion<>(item.asItem()); }

    public void run() throws IOException {
        Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
        buildRecipes((id, json) -> {
            if (recipes.putIfAbsent(id, json) != null) throw new IllegalStateException("Duplicate recipe " + id);
        });
        for (var e : recipes.entrySet()) DataProvider.save(output, "recipe", e.getKey(), e.getValue());
    }

    public String getName() { return "Recipes"; }
}
