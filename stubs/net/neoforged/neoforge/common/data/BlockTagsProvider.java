// Stand-in for NeoForge's BlockTagsProvider: collects block tags from addTags, writes data/<ns>/tags/block/<path>.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookup;
    private final String modId;
    private final Map<ResourceLocation, TagAppender> tags = new LinkedHashMap<>();

    /**
     * The helper argument is ignored, so nothing is checked against existing files.
     */
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, String modId,
                             @Nullable ExistingFileHelper helper) {
        this.output = output;
        this.lookup = lookup;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<Block> tag) { return tags.computeIfAbsent(tag.location(), id -> new TagAppender()); }

    public void run() throws IOException {
        HolderLookup.Provider provider = lookup.join();
        tags.clear();
        addTags(provider);
        for (var e : tags.entrySet()) DataProvider.save(output, "tags/block", e.getKey(), e.getValue().json);
    }

    public String getName() { return "Block Tags: " + modId; }

    public static class TagAppender {
        private final JsonObject json = new JsonObject();
        private final JsonArray values = new JsonArray();

        /**
         * Only a values array of block ids is written; there is no replace flag, optional entry or
         * nested tag.
         */
        TagAppender() { json.add("values", values); }

        public TagAppender add(Block block) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            if (id == null) throw new IllegalStateException("Unregistered block in tag: " + block);
            values.add(id.toString());
            return this;
        }
    }
}
