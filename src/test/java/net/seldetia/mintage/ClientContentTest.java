/*
 * JUnit tests of the mod's client-side content, run against the loader shared with TestWorld. They
 * cover the currency item's custom renderer, colour handler and texture_id property, the press
 * renderer and where it draws its filter slot, and the ponder scenes with their translations.
 * Further tests cover the JEI extra area of the filter screen, the creative tab and tooltips, and
 * that every translation key and every texture reached from blockstates and models exists. The
 * colour tests first build a currency with world(). They then compare coins naming its ABC
 * denomination against coins with no request data or with an unknown denomination.
 */
package net.seldetia.mintage;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringRenderer;
import com.simibubi.create.foundation.item.*;
import com.ziver.tabsections.tabs.sections.TabSectionRegistry;
import dev.engine_room.flywheel.lib.model.baked.PartialModel;
import java.util.*;
import javax.imageio.ImageIO;
import net.createmod.ponder.api.scene.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.*;
import net.neoforged.fml.ModLoader;
import net.seldetia.mintage.Blocks.Entity.CurrencyPressBlockEntity;
import net.seldetia.mintage.Currency.*;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Registry.*;
import net.seldetia.mintage.Screens.PressFilterScreen;
import org.junit.jupiter.api.Test;

class ClientContentTest {
    static final ModLoader LOADER = TestWorld.LOADER;
    /**
     * The colour world() gives the ABC denomination; the expected colours are derived from these.
     */
    static final float H = .6f, S = .8f, B = .1f;
    /**
     * Every baked model these tests insert or check renders into this layer.
     */
    static final RenderType CUT = RenderType.cutoutMipped();

    static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("mintage", path);
    }

    static List<Item> items(String names) {
        return Arrays.stream(names.split(" ")).map(TestWorld::item).toList();
    }

    // The player's currency: ABC and 3 pattern cells
    static void world() {
        // A fresh TestWorld player gets a new currency; the cell toggles below enable (0,0), (2,1)
        // and (4,2).
        var c = CurrencyManager.create(new TestWorld().player);
        var d = new DenominationData("ABC", 5);
        d.setItemType("paper");
        d.setTextureIndex(2);
        d.setHue(H);
        d.setSaturation(S);
        d.setBrightness(B);
        c.addDenomination(d);
        for (int i = 0; i < 3; i++) c.toggle(i * 2, i);
    }

    // Its own colours differ from ABC's on purpose
    static ItemStack coin(String denom, String type, int index) {
        var stack = new ItemStack(TestWorld.item("currency_item"));
        // With a null denomination no REQUEST_DATA is set at all, which is the "no data" case.
        if (denom != null) stack.set(ModComponents.REQUEST_DATA.get(), new RequestOrderData("Gold", denom, 5, type, index, .1f, .2f, .9f, 7, 1, 1));
        return stack;
    }

    static ModelResourceLocation model(String name) {
        return ModelResourceLocation.standalone(rl("item/" + name));
    }

    @Test
    void currencyItemRenderer() {
        world();
        var r = LOADER.clientItemExtensions.get(TestWorld.item("currency_item")).getCustomRenderer();
        var models = Minecraft.getInstance().getModelManager();
        // Each model has one quad with tint index 0 and one with -1, so the output shows which
        // quads get tinted.
        for (String m : List.of("paper2", "nugget1")) // one tinted, one untinted quad
            models.models.put(model(m), new SimpleBakedModel(List.of(new BakedQuad(0, null), new BakedQuad(-1, null)), List.of(CUT)));
        // The model manager records every model it is asked for; clearing it leaves only this
        // loop's three lookups.
        models.asked.clear();
        // The tint expected is ABC's hue and saturation at brightness 0.2, not its own 0.1, and
        // not the coin's own .1, .2, .9 colour. The decal colour is hsv(0.6, 0.32, 0.7), since 0.8
        // × 0.4 = 0.32 and 0.1 + 0.6 = 0.7.
        int t = Mth.hsvToRgb(H, S, .2f), d = Mth.hsvToRgb(H, S * .4f, B + .6f);
        for (String denom : new String[] {"ABC", null, "XYZ"}) { // no data or unknown: white, no decal
            var out = new MultiBufferSource.BufferSource();
            r.renderByItem(coin(denom, "paper", 2), ItemDisplayContext.GUI, new PoseStack(), out, 15, 0);
            int c = "ABC".equals(denom) ? t : 0xFFFFFF;
            // Quad colours are rebuilt into 0xRRGGBB: the tint-0 quad gets c, and the tint -1 quad
            // stays white.
            assertEquals(List.of(c, 0xFFFFFF), out.getBuffer(CUT).quads.stream()
                    .map(q -> Math.round(q.r() * 255) << 16 | Math.round(q.g() * 255) << 8 | Math.round(q.b() * 255)).toList());
            var decal = out.buffers.get(RenderType.entityCutout(rl("textures/item/white.png")));
            // Only the ABC coin draws the white.png decal, as 24 opaque vertices in colour d; the
            // other two coins add no decal buffer at all.
            if (c != t) assertNull(decal);
            else assertEquals(Collections.nCopies(24, 0xFF000000 | d), decal.vertices.stream().map(x -> x.a << 24 | x.r << 16 | x.g << 8 | x.b).toList());
        }
        // The coin with no data falls back to nugget1, while the XYZ coin still uses its own
        // paper2 model though its denomination is unknown.
        assertEquals(List.of(model("paper2"), model("nugget1"), model("paper2")), models.asked);
    }

    @Test
    void itemColourAndTextureProperty() {
        world();
        var item = TestWorld.item("currency_item");
        var c = LOADER.itemColors.getColor(item);
        ItemStack abc = coin("ABC", "paper", 2), none = coin(null, null, 0);
        // Only layer 0 of a known denomination gets an opaque tint; layer 1, an unknown
        // denomination and a coin without data all give -1.
        assertArrayEquals(new int[] {0xFF000000 | Mth.hsvToRgb(H, S, .2f), -1, -1, -1},
                new int[] {c.getColor(abc, 0), c.getColor(abc, 1), c.getColor(coin("XYZ", "paper", 2), 0), c.getColor(none, 0)});
        var p = ItemProperties.getProperty(item, rl("texture_id"));
        // The expected texture_id values are nugget 1 → 0.1, paper 2 → 0.5, and 0 when there is no
        // request data.
        assertArrayEquals(new float[] {.1f, .5f, 0},
                new float[] {p.call(coin("ABC", "nugget", 1), null, null, 0), p.call(abc, null, null, 0), p.call(none, null, null, 0)}, 1e-5f);
    }

    @Test
    void pressRenderer() {
        var w = new TestWorld();
        var pos = new net.minecraft.core.BlockPos(0, 0, 0);
        w.place("currency_press", pos, 0);
        var be = (CurrencyPressBlockEntity) w.level.getBlockEntity(pos);
        be.setSpeed(32);
        var filter = TestWorld.item("press_filter");
        be.itemFilter.setFilter(new ItemStack(filter));
        var provider = LOADER.renderers.renderers.get(ModBlockEntities.CURRENCY_PRESS.get());
        // DRAWN keeps filter slots across renders, so it is cleared to make index 0 this render's
        // slot.
        FilteringRenderer.DRAWN.clear();
        var out = new MultiBufferSource.BufferSource();
        ((BlockEntityRenderer) provider.create(new BlockEntityRendererProvider.Context())).render(be, 0, new PoseStack(), out, 15, 0);
        // The first buffer in the cutout layer is the rotating inner part, which must carry the
        // block entity's speed of 32.
        var inner = out.getBuffer(CUT).buffers.get(0);
        assertEquals(rl("block/currency_press/inner"), inner.model.modelLocation());
        assertEquals(32f, inner.speed);
        var slot = FilteringRenderer.DRAWN.get(0);
        assertTrue(slot.filter().is(filter));
        // The slot sits at the offset CurrencyPressFilterSlot.getLocalOffset returns, centred and
        // half a pixel above the top face.
        assertArrayEquals(new double[] {.5, 16.5 / 16, .5}, new double[] {slot.place().x, slot.place().y, slot.place().z});
        var face = slot.pose().transformDirection(new org.joml.Vector3f(0, 0, 1)); // laid flat, facing up
        // rotationX(-π/2) maps +Z to (0, 1, 0), so the slot's front faces up.
        assertArrayEquals(new float[] {0, 1, 0}, new float[] {face.x, face.y, face.z}, 1e-6f);
    }

    @Test
    void ponderScenes() {
        var tag = ResourceLocation.fromNamespaceAndPath("create", "high_logistics");
        var ids = List.of("currency_table", "currency_press");
        // The high_logistics tag must list the table and then the press, in the same order as
        // their storyboards.
        assertEquals(ids.stream().map(ClientContentTest::rl).toList(), LOADER.ponderTags.tags.get(tag));
        var boards = LOADER.ponderScenes.storyBoards;
        assertEquals(ids, boards.stream().map(e -> e.schematic()).toList());
        // title, number of texts, and the idle() ticks of the scene summed
        String[] read = {"Designing A Custom Currency 4 335", "Automating the Currency Press 5 660"};
        for (int i = 0; i < 2; i++) {
            var e = boards.get(i);
            assertEquals(List.of(rl(ids.get(i))), e.components());
            assertEquals(List.of(tag), e.tags());
            var scene = new SceneBuilder();
            e.storyBoard().program(scene, new SceneBuildingUtil());
            // Each scene is built by running its storyboard program, and its title, text count and
            // summed idle ticks are checked together as one string.
            assertEquals(read[i], scene.getTitle() + " " + scene.getTexts().size() + " " + scene.getIdleTicks());
            String key = "mintage.ponder." + scene.getId() + ".";
            // Translation keys are mintage.ponder.<scene id>.header and text_1 up to text_n,
            // numbered from 1, and each must match the text the scene shows.
            assertEquals(scene.getTitle(), Component.translatable(key + "header").getString());
            for (int t = 0; t < scene.getTexts().size(); t++)
                assertEquals(scene.getTexts().get(t), Component.translatable(key + "text_" + (t + 1)).getString());
            assertTrue(scene.isFinished());
        }
    }

    @Test
    void jeiFilterScreenArea() {
        var w = new TestWorld();
        var filter = TestWorld.item("press_filter");
        w.player.setItemInHand(MAIN_HAND, new ItemStack(filter));
        // Using the filter from the main hand must leave a PressFilterScreen open for JEI to
        // query.
        filter.use(w.level, w.player, MAIN_HAND);
        var screen = assertInstanceOf(PressFilterScreen.class, TestWorld.screen());
        var r = LOADER.jeiGuiHandlers.get(PressFilterScreen.class).getGuiExtraAreas(screen).get(0);
        // The one extra area JEI must avoid is 70 by 80, starting 210 right and 15 down from the
        // screen's corner.
        assertArrayEquals(new int[] {screen.getGuiLeft() + 210, screen.getGuiTop() + 15, 70, 80}, new int[] {r.getX(), r.getY(), r.getWidth(), r.getHeight()});
    }

    @Test
    void creativeTabAndTooltips() {
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(rl("mintage_tab"));
        assertSame(TestWorld.item("wallet"), tab.getIconItem().getItem());
        assertEquals("Create: Mintage", tab.getDisplayName().getString());
        assertEquals(items("currency_table currency_press minter printer rose_quartz_nugget wallet press_filter"),
                TabSectionRegistry.get(rl("currency")).getItems().stream().map(i -> i.asItem()).toList());
        var modifiers = TooltipModifier.REGISTRY.modifiers;
        // Exactly these four items have tooltip modifiers, and each modifier is bound to its own
        // item.
        assertEquals(Set.copyOf(items("minter printer wallet press_filter")), modifiers.keySet());
        modifiers.forEach((item, m) -> assertSame(item, ((ItemDescription.Modifier) m).item));
        for (Item item : modifiers.keySet()) {
            String summary = item.getDescriptionId() + ".tooltip.summary";
            // Component.translatable returns the key itself when no translation exists, so a match
            // means the summary is missing.
            assertNotEquals(summary, Component.translatable(summary).getString());
        }
    }

    @Test
    void textsAndTextures() throws Exception {
        String f = "gui.mintage.press_filter.";
        List<String> keys = new ArrayList<>(List.of("screen.mintage.currency_table", f + "title"));
        for (var id : BuiltInRegistries.ITEM.keySet())
            if (id.getNamespace().equals("mintage")) keys.add(BuiltInRegistries.ITEM.get(id).getDescriptionId());
        // 12 = the two fixed keys plus one description id for each of the ten mintage items.
        assertEquals(12, keys.size());
        // Each of the five filter modes needs both a title and a summary key.
        for (String b : "specific generic both mint print".split(" ")) keys.addAll(List.of(f + b + ".title", f + b + ".summary"));
        for (String k : keys) assertNotEquals(k, Component.translatable(k).getString());
        List<String> tex = new ArrayList<>(List.of(("item/white gui/create_currency_ui gui/currency_table_ui gui/machine_gui gui/wallet_gui gui/request_order_ui"
                + " gui/specific_filter_gui gui/generic_filter_gui gui/hover/hover_confirm").split(" ")));
        for (String m : "generic specific".split(" ")) tex.addAll(List.of("gui/hover/hover_" + m, "gui/press/press_" + m));
        for (String m : "both mint print".split(" ")) tex.addAll(List.of("gui/hover/" + m + "_hover", "gui/press/" + m + "_press", "gui/active/" + m + "_active"));
        for (int i = 1; i <= 3; i++) tex.addAll(List.of("item/nugget" + i, "item/paper" + i));
        // every block's states, every item's model, and the models the code names, down their parents to the textures
        List<String> models = new ArrayList<>();
        for (var id : BuiltInRegistries.BLOCK.keySet())
            if (id.getNamespace().equals("mintage"))
                for (var v : json("blockstates/" + id.getPath()).getAsJsonObject("variants").entrySet())
                    models.add(v.getValue().getAsJsonObject().get("model").getAsString());
        for (var id : BuiltInRegistries.ITEM.keySet())
            if (id.getNamespace().equals("mintage")) models.add("mintage:item/" + id.getPath());
        LOADER.additionalModels.models.forEach(m -> models.add(m.id().toString()));
        PartialModel.ALL.forEach(m -> models.add(m.modelLocation().toString()));
        // The loop reads size() on each pass, so parents appended during the walk are also
        // visited; a shared parent is visited once per child.
        for (int i = 0; i < models.size(); i++) {
            var model = json("models/" + ResourceLocation.parse(models.get(i)).getPath());
            // Only mintage parents are followed; vanilla parents are not read.
            if (model.has("parent") && model.get("parent").getAsString().startsWith("mintage:")) models.add(model.get("parent").getAsString());
            if (model.has("textures"))
                for (var t : model.getAsJsonObject("textures").entrySet()) {
                    var texture = ResourceLocation.parse(t.getValue().getAsString());
                    if (texture.getNamespace().equals("mintage")) tex.add(texture.getPath());
                }
        }
        // Each collected path must load from the classpath as a readable image; the path is the
        // failure message.
        for (String t : tex) assertNotNull(ImageIO.read(getClass().getResource("/assets/mintage/textures/" + t + ".png")), t);
    }

    static JsonObject json(String path) throws Exception {
        try (var in = ClientContentTest.class.getResourceAsStream("/assets/mintage/" + path + ".json")) {
            // A missing JSON resource fails here with its path instead of failing later in the
            // parser.
            assertNotNull(in, path);
            return JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject();
        }
    }
}
