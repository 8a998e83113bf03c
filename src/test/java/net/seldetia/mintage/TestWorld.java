package net.seldetia.mintage;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Registry.ModComponents;

/**
 * A fresh server-side level with one player, who is also the client's player, on the mod as the loader loaded it.
 */
public class TestWorld {
    public static final ModLoader LOADER = ModLoader.load();
    public final Level level;
    public final Player player;

    public TestWorld() {
        this(false);
    }

    public TestWorld(boolean clientSide) {
        level = new Level(clientSide);
        player = new Player(level);
        player.setPos(0.5, 0, 0.5);
        Minecraft.getInstance().setScreen(null);
        Minecraft.getInstance().player = player;
    }

    public static Item item(String path) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mintage", path));
    }

    /** An order for denomination ABC (value 5) of the currency Gold. */
    public static ItemStack order(String orderItem, String itemType, int amount) {
        ItemStack stack = new ItemStack(item(orderItem));
        stack.set(ModComponents.REQUEST_DATA.get(), new RequestOrderData("Gold", "ABC", 5, itemType, 2, 0.5f, 1f, 1f, 7, 1, amount));
        return stack;
    }

    /** The player, facing yRot, places the block item held in the main hand at pos. */
    public void place(String blockItem, BlockPos pos, float yRot) {
        player.setYRot(yRot);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item(blockItem)));
        item(blockItem).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }

    /** Right-clicks the block face with the given stack in the main hand; returns what is left in the hand. */
    public ItemStack use(BlockPos pos, Direction face, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        ItemInteractionResult result = level.getBlockState(pos).useItemOn(held, level, player, InteractionHand.MAIN_HAND, hit);
        return result == null ? null : player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    public static Screen screen() {
        return Minecraft.getInstance().screen;
    }

    public static void click(double x, double y) {
        click(x, y, 0);
    }

    public static void click(double x, double y, int button) {
        screen().mouseClicked(x, y, button);
        screen().mouseReleased(x, y, button);
    }

    public static void type(String text) {
        for (char c : text.toCharArray()) screen().charTyped(c, 0);
    }

    /** The text the open screen draws. */
    public static List<String> drawn() {
        GuiGraphics graphics = new GuiGraphics();
        screen().render(graphics, 0, 0, 0);
        return graphics.texts;
    }
}
