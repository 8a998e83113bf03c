// Stand-in for Minecraft's DataProvider: a data generator step that writes its JSON files when run.
package net.minecraft.data;

import com.google.gson.*;
import java.io.IOException;
import java.nio.file.*;
import net.minecraft.resources.ResourceLocation;

public interface DataProvider {
    void run() throws IOException;

    String getName();

    /** Writes pretty-printed JSON (keys in insertion order) to <out>/data/<ns>/<kind>/<path>.json. */
    static void save(PackOutput out, String kind, ResourceLocation id, JsonElement json) throws IOException {
        Path file = out.getOutputFolder().resolve("data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
    }
}
