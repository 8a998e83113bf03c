// Stand-in for Minecraft's DataGenerator: keeps the added providers and runs them in order.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputRoot) { packOutput = new PackOutput(outputRoot); }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /**
     * Runs the providers one after another without the game's output hash cache.
     */
    public void run() throws IOException {
        for (DataProvider p : providers) p.run();
    }
}
