// Stand-in for Minecraft's MutableComponent: literal or translated text, a kept style and appended siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public final String text, key; // key is null for a literal, text null for a translatable
    public final List<Component> siblings = new ArrayList<>();
    public ChatFormatting style;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent withStyle(ChatFormatting f) {
        // Only the last formatting is kept, unlike Minecraft, where each withStyle call adds its
        // formatting to the existing style.
        style = f;
        return this;
    }

    public MutableComponent append(Component c) {
        siblings.add(c);
        return this;
    }

    public String getString() {
        // An unknown key shows as the key itself, as in Minecraft, but text comes only from en_us
        // files here, whatever language is selected.
        StringBuilder b = new StringBuilder(key == null ? text : Lang.MAP.getOrDefault(key, key));
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    public String toString() { return getString(); }

    // en_us lang files of every assets/<ns>/lang on the class path, merged, read once.
    private static final class Lang {
        static final Map<String, String> MAP = new HashMap<>();

        static {
            try {
                for (URL u : Collections.list(Lang.class.getClassLoader().getResources("assets"))) {
                    if (u.openConnection() instanceof JarURLConnection c) {
                        JarFile jar = c.getJarFile();
                        for (var e : Collections.list(jar.entries()))
                            if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) read(jar.getInputStream(e));
                    } else {
                        try (var dirs = Files.list(Path.of(u.toURI()))) {
                            for (Path f : dirs.map(d -> d.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList())
                                read(Files.newInputStream(f));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Reading lang files", e);
            }
        }

        static void read(InputStream in) throws Exception {
            try (var r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> MAP.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }
}
