// Stand-in for NeoForge's mod loading: builds the mod bus, registers the Create content the mod looks up by id,
// constructs the @Mod class, registers its @EventBusSubscriber classes, posts the registry events in the game's
// order, hands each item's client extensions in through initializeClient, then the capability, payload and client
// events, and does Ponder's and JEI's part. Loads once per process.
package net.neoforged.fml;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.GuiHandlerRegistration;
import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String[] CREATE_BLOCKS = {"andesite_casing", "andesite_table_cloth", "cogwheel", "brass_casing", "brass_block"};
    private static final String[] CREATE_ITEMS = {"iron_sheet", "andesite_alloy", "polished_rose_quartz"};
    private static ModLoader loaded;

    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<Object> mods = new ArrayList<>();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final ModelEvent.RegisterAdditional additionalModels = new ModelEvent.RegisterAdditional();
    public final RegisterColorHandlersEvent.Item itemColors = new RegisterColorHandlersEvent.Item();
    public final RegisterMenuScreensEvent menuScreens = new RegisterMenuScreensEvent();
    public final PonderSceneRegistrationHelper<ResourceLocation> ponderScenes = new PonderSceneRegistrationHelper<>();
    public final PonderTagRegistrationHelper<ResourceLocation> ponderTags = new PonderTagRegistrationHelper<>();
    public final GuiHandlerRegistration jeiGuiHandlers = new GuiHandlerRegistration();
    public final List<IModPlugin> jeiPlugins = new ArrayList<>();
    /** What each item handed in through initializeClient, by item. */
    public final Map<Item, IClientItemExtensions> clientItemExtensions = new LinkedHashMap<>();

    public static synchronized ModLoader load() {
        if (loaded == null) {
            loaded = new ModLoader();
            loaded.start();
        }
        return loaded;
    }

    private void start() {
        // The side is fixed to CLIENT, so subscribers limited to DEDICATED_SERVER are never
        // registered.
        FMLEnvironment.dist = net.neoforged.api.distmarker.Dist.CLIENT;
        registerCreateContent();
        List<Class<?>> classes = scanModClasses();
        try {
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class)) {
                    String modId = type.getAnnotation(Mod.class).value();
                    // Only a constructor taking exactly an IEventBus and a ModContainer, in that
                    // order, is found; NeoForge also accepts other parameter sets, such as one
                    // with Dist or none at all.
                    mods.add(type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId)));
                }
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // Every matching class goes on the mod bus and modid is not compared; NeoForge
                // registers a subscriber only for its own mod and puts one meant for the game bus
                // on that bus instead.
                if (subscriber != null && List.of(subscriber.value()).contains(FMLEnvironment.dist)) modBus.register(type);
            }
            BuiltInRegistries.REGISTRIES.forEach((key, registry) -> modBus.post(new RegisterEvent(key, registry)));
            for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
                Item item = BuiltInRegistries.ITEM.get(id);
                item.initializeClient(extensions -> clientItemExtensions.put(item, extensions));
            }
            modBus.post(new RegisterCapabilitiesEvent());
            modBus.post(new RegisterPayloadHandlersEvent());
            FMLClientSetupEvent clientSetup = modBus.post(new FMLClientSetupEvent());
            clientSetup.runQueuedWork();
            modBus.post(renderers);
            modBus.post(additionalModels);
            modBus.post(itemColors);
            modBus.post(menuScreens);
            for (PonderPlugin plugin : PonderIndex.getPlugins()) {
                plugin.registerTags(ponderTags);
                plugin.registerScenes(ponderScenes);
            }
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(JeiPlugin.class)) {
                    IModPlugin plugin = (IModPlugin) type.getConstructor().newInstance();
                    // Only registerGuiHandlers is called; JEI also calls the plugin's other
                    // registration methods.
                    plugin.registerGuiHandlers(jeiGuiHandlers);
                    jeiPlugins.add(plugin);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /** As the real Create, loaded first, would have registered them. */
    private static void registerCreateContent() {
        for (String name : CREATE_BLOCKS) {
            Block block = BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("create", name), new Block(BlockBehaviour.Properties.of()));
            BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("create", name), new BlockItem(block, new Item.Properties()));
        }
        for (String name : CREATE_ITEMS) {
            BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("create", name), new Item(new Item.Properties()));
        }
    }

    /** Every class in the class path folder that holds the mod's neoforge.mods.toml. */
    private static List<Class<?>> scanModClasses() {
        try {
            Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
                }
            }
            return classes;
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot find the mod's classes", e);
        }
    }

    /** Data generation: posts GatherDataEvent and writes what the providers make under the output folder. */
    public void runData(Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(HolderLookup.Provider.EMPTY)));
        generator.run();
        LogUtils.getLogger().info("Data written to {}", output);
    }
}
