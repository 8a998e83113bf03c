/*
 * This is the mod entry point. The constructor registers the block, item, tab, component,
 * block-entity and menu registers on the mod bus, runs tab-section and partial-model setup only on
 * a client distribution, and adds listeners for networking, capabilities and data generation.
 * Networking sets up two client-to-server payloads: request orders, which the server turns into
 * order items carrying the request data, and press filter sync. The nested ClientEvents class
 * wires the client side: Ponder, tooltips, a texture-id item property, the press renderer, extra
 * item models, a tint read from live currency data, and menu screens. The item property and the
 * tint both read the REQUEST_DATA component on currency items.
 */
package net.seldetia.mintage;

import com.mojang.logging.LogUtils;
import com.simibubi.create.foundation.item.ItemDescription;
import com.simibubi.create.foundation.item.TooltipModifier;

import net.createmod.catnip.lang.FontHelper;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.seldetia.mintage.Blocks.Renderer.CurrencyPressRenderer;
import net.seldetia.mintage.Currency.CurrencyManager;
import net.seldetia.mintage.Datagen.ModBlockTagProvider;
import net.seldetia.mintage.Datagen.ModRecipeProvider;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Network.PressFilterSyncPayload;
import net.seldetia.mintage.Network.RequestOrderPayload;
import net.seldetia.mintage.Ponder.MintagePonderPlugin;
import net.seldetia.mintage.Registry.ModBlockEntities;
import net.seldetia.mintage.Registry.ModBlocks;
import net.seldetia.mintage.Registry.ModCapabilities;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Registry.ModCreativeTabs;
import net.seldetia.mintage.Registry.ModItems;
import net.seldetia.mintage.Registry.ModMenuTypes;
import net.seldetia.mintage.Registry.ModPartialModels;
import net.seldetia.mintage.Registry.ModTabSections;
import net.seldetia.mintage.Screens.MachineScreen;
import net.seldetia.mintage.Screens.PressFilterScreen;
import net.seldetia.mintage.Screens.WalletScreen;

import org.slf4j.Logger;

/**
 * Main mod class.
 */

@Mod(CreateMintage.MODID)
public class CreateMintage {
    /**
     * Used as the payload registrar namespace, the namespace for every ResourceLocation built
     * here, and the modid of ClientEvents.
     */
    public static final String MODID = "mintage";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CreateMintage(IEventBus modEventBus, ModContainer modContainer) {
        // Core Registers
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.TABS.register(modEventBus);
        ModComponents.COMPONENTS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);

        // Client-Only Initialization
        if (FMLEnvironment.dist.isClient()) {
            // These two run only when the physical distribution is a client.
            ModTabSections.register();
            ModPartialModels.init();
        }

        // Event bus listeners
        modEventBus.addListener(this::registerNetworking);
        modEventBus.addListener(ModCapabilities::registerCapabilities);
        modEventBus.addListener(this::gatherData);

        LOGGER.info("Loaded {}", MODID);
    }

    /**
     * Registers the server-bound payload handlers for request orders and press filter settings.
     */
    private void registerNetworking(final RegisterPayloadHandlersEvent event) {
        // The registrar is namespaced by MODID, and both payloads below are registered as
        // play-phase, client-to-server traffic.
        final PayloadRegistrar registrar = event.registrar(MODID);

        // Request Order Handler
        registrar.playToServer(
                RequestOrderPayload.TYPE,
                RequestOrderPayload.STREAM_CODEC,
                (payload, context) -> {
                    // The handler body is deferred with enqueueWork, so the inventory change and
                    // the item drop run as queued main-thread work rather than directly in the
                    // packet callback.
                    context.enqueueWork(() -> {
                        Player player = context.player();
                        RequestOrderData data = payload.data();
                        // The match is case-insensitive: "nugget" yields a mint request order, and
                        // any other string yields a print request order.
                        Item itemToGive = data.itemType().equalsIgnoreCase("nugget") ?
                                ModItems.MINT_REQUEST_ORDER.get() : ModItems.PRINT_REQUEST_ORDER.get();

                        ItemStack orderStack = new ItemStack(itemToGive);
                        // The copy count from the client is bounded to one stack. For example, 100
                        // with a max stack of 64 becomes 64, while zero or a negative value clamps
                        // to 0 and nothing is given.
                        int copies = Mth.clamp(data.copies(), 0, orderStack.getMaxStackSize());
                        if (copies <= 0) return;
                        orderStack.setCount(copies);
                        orderStack.set(ModComponents.REQUEST_DATA.get(), data);

                        // If the inventory cannot take the whole stack, whatever remains in
                        // orderStack is dropped into the world near the player.
                        if (!player.getInventory().add(orderStack)) {
                            player.drop(orderStack, false);
                        }
                    });
                }
        );

        // Press Filter Sync Handler
        registrar.playToServer(
                PressFilterSyncPayload.TYPE,
                PressFilterSyncPayload.STREAM_CODEC,
                PressFilterSyncPayload::handleServer
        );
    }

    /**
     * Adds the recipe and block tag providers to the server data.
     */
    private void gatherData(final GatherDataEvent event) {
        // Both providers are added only when the server-data flag of the gather event is set.
        event.getGenerator().addProvider(event.includeServer(), new ModRecipeProvider(event.getPackOutput(), event.getLookupProvider()));
        event.getGenerator().addProvider(event.includeServer(), new ModBlockTagProvider(event.getPackOutput(), event.getLookupProvider(), event.getExistingFileHelper()));
    }

    /**
     * Client-side setup and rendering events.
     */
    @EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // The Ponder plugin is added directly during setup, while the registrations below are
            // queued through enqueueWork.
            PonderIndex.addPlugin(new MintagePonderPlugin());

            event.enqueueWork(() -> {
                // Tooltip "Press Shift" support
                TooltipModifier.REGISTRY.register(ModItems.MINTER_ITEM.get(), new ItemDescription.Modifier(ModItems.MINTER_ITEM.get(), FontHelper.Palette.STANDARD_CREATE));
                TooltipModifier.REGISTRY.register(ModItems.PRINTER_ITEM.get(), new ItemDescription.Modifier(ModItems.PRINTER_ITEM.get(), FontHelper.Palette.STANDARD_CREATE));
                TooltipModifier.REGISTRY.register(ModItems.WALLET_ITEM.get(), new ItemDescription.Modifier(ModItems.WALLET_ITEM.get(), FontHelper.Palette.STANDARD_CREATE));
                TooltipModifier.REGISTRY.register(ModItems.PRESS_FILTER.get(), new ItemDescription.Modifier(ModItems.PRESS_FILTER.get(), FontHelper.Palette.STANDARD_CREATE));

                // Dynamic Texture ID Property
                ItemProperties.register(
                        ModItems.CURRENCY_ITEM.get(),
                        ResourceLocation.fromNamespaceAndPath(MODID, "texture_id"),
                        (stack, level, entity, seed) -> {
                            // Example values: no data gives 0.0, "paper" with index 2 gives 0.3 +
                            // 0.2 = 0.5, and any other type with index 1 gives 0.1.
                            RequestOrderData data = stack.get(ModComponents.REQUEST_DATA.get());
                            if (data == null) return 0.0f;
                            float base = data.itemType().equalsIgnoreCase("paper") ? 0.3f : 0.0f;
                            return base + (data.textureIndex() * 0.1f);
                        }
                );
            });
        }

        @SubscribeEvent
        public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(ModBlockEntities.CURRENCY_PRESS.get(), CurrencyPressRenderer::new);
        }

        @SubscribeEvent
        public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
            // This registers six standalone models, from item/nugget1 to nugget3 and from
            // item/paper1 to paper3.
            String[] types = {"nugget", "paper"};
            for (String type : types) {
                for (int i = 1; i <= 3; i++) {
                    event.register(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath(MODID, "item/" + type + i)));
                }
            }
        }

        @SubscribeEvent
        public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
            // Only tint layer 0 is coloured, and every other layer, like stacks without request
            // data, is returned as opaque white.
            event.register((stack, tintIndex) -> {
                if (tintIndex == 0) {
                    RequestOrderData data = stack.get(ModComponents.REQUEST_DATA.get());
                    if (data != null) {
                        // These defaults give white when no live denomination matches or no player
                        // exists.
                        float hue = 0, sat = 0, bri = 1.0f;

                        // Client-side access to manager for live color updates
                        if (Minecraft.getInstance().player != null) {
                            // The first denomination whose name equals the stored denomName
                            // supplies the colour, and the values come from the current client
                            // player's data, so the tint follows live changes.
                            var liveData = CurrencyManager.get(Minecraft.getInstance().player);
                            if (liveData != null) {
                                for (var d : liveData.getDenominations()) {
                                    if (d.getName().equals(data.denomName())) {
                                        hue = d.getHue();
                                        sat = d.getSaturation();
                                        bri = d.getBrightness();
                                        break;
                                    }
                                }
                            }
                        }
                        // Brightness is floored at 0.2, so a stored 0 still renders as a dim
                        // colour rather than black, and OR-ing with 0xFF000000 forces full alpha.
                        return 0xFF000000 | Mth.hsvToRgb(hue, sat, Math.max(0.2f, bri));
                    }
                }
                return 0xFFFFFFFF;
            }, ModItems.CURRENCY_ITEM.get());
        }

        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            // Each registered menu type is bound to its matching screen constructor.
            event.register(ModMenuTypes.MACHINE_MENU.get(), (menu, inventory, title) -> new MachineScreen(menu, inventory, title));
            event.register(ModMenuTypes.WALLET_MENU.get(), (menu, inventory, title) -> new WalletScreen(menu, inventory, title));
            event.register(ModMenuTypes.PRESS_FILTER_MENU.get(), (menu, inventory, title) -> new PressFilterScreen(menu, inventory, title));
        }
    }
}
