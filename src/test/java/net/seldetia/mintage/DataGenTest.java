/*
 * Runs the mod's data generation into a temporary directory and checks the JSON it writes: how
 * many recipe files there are, which block tags exist, and the exact contents of the press recipe,
 * the nugget recipe and the pickaxe tag.
 */
package net.seldetia.mintage;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
    /**
     * Parses the whole file as one JSON object; a file whose top level is not an object throws.
     */
    static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void runDataWritesTheRecipesAndBlockTags(@TempDir Path out) throws Exception {
        // Generated files land under data/<namespace>/, so recipes and block tags are found below
        // the temp directory.
        TestWorld.LOADER.runData(out);
        Path recipes = out.resolve("data/mintage/recipe"), tags = out.resolve("data/minecraft/tags/block");
        try (Stream<Path> files = Files.list(recipes)) {
            // Counts every entry in the recipe directory, so any extra file breaks the count of
            // eight.
            assertEquals(8, files.count());
        }
        for (String tag : new String[] {"mineable/axe", "mineable/pickaxe", "needs_stone_tool", "needs_iron_tool"})
            assertTrue(Files.exists(tags.resolve(tag + ".json")), tag);

        JsonObject press = read(recipes.resolve("currency_press.json"));
        assertEquals("minecraft:crafting_shaped", press.get("type").getAsString());
        // Comparing serialized JSON text pins the order of keys and elements as well as the
        // values.
        assertEquals("[\" C \",\" B \",\" M \"]", press.get("pattern").toString());
        JsonObject key = press.getAsJsonObject("key");
        assertEquals("create:cogwheel", key.getAsJsonObject("C").get("item").getAsString());
        assertEquals("create:brass_casing", key.getAsJsonObject("B").get("item").getAsString());
        assertEquals("create:brass_block", key.getAsJsonObject("M").get("item").getAsString());
        assertEquals("{\"count\":1,\"id\":\"mintage:currency_press\"}", press.get("result").toString());

        JsonObject nuggets = read(recipes.resolve("rose_quartz_nugget_from_polished.json"));
        assertEquals("minecraft:crafting_shapeless", nuggets.get("type").getAsString());
        // One polished rose quartz gives nine nuggets.
        assertEquals("[{\"item\":\"create:polished_rose_quartz\"}]", nuggets.get("ingredients").toString());
        assertEquals("{\"count\":9,\"id\":\"mintage:rose_quartz_nugget\"}", nuggets.get("result").toString());

        // The tag lists the three machine blocks in this order; any other order fails the string
        // comparison.
        assertEquals("[\"mintage:minter\",\"mintage:printer\",\"mintage:currency_press\"]",
                read(tags.resolve("mineable/pickaxe.json")).get("values").toString());
    }
}
