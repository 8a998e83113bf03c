/*
 * Network message carrying press filter settings and the hand holding the filter, which the server
 * writes into the held filter's data component. The handler runs on the main thread via
 * enqueueWork and applies the settings only when the player's open menu is a PressFilterMenu for
 * the same hand, the order is empty or a mint request order, and the held item is a press filter.
 */
package net.seldetia.mintage.Network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.seldetia.mintage.Items.Component.PressFilterData;
import net.seldetia.mintage.Menu.PressFilterMenu;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Registry.ModItems;

public record PressFilterSyncPayload(boolean isSpecific, int generalMode, ItemStack requestOrder,
                                     InteractionHand hand) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<PressFilterSyncPayload> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("mintage", "press_filter_sync"));

    /**
     * Fields are written as boolean, int, optional item stack, then hand enum; the reader below
     * must take them in that same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PressFilterSyncPayload> STREAM_CODEC = StreamCodec.of(
            (buf, payload) -> {
                buf.writeBoolean(payload.isSpecific);
                buf.writeInt(payload.generalMode);
                ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, payload.requestOrder);
                buf.writeEnum(payload.hand);
            },
            buf -> new PressFilterSyncPayload(buf.readBoolean(), buf.readInt(), ItemStack.OPTIONAL_STREAM_CODEC.decode(buf), buf.readEnum(InteractionHand.class))
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handleServer(PressFilterSyncPayload payload, IPayloadContext context) {
        // Payload handlers can run off the main thread, so the player and item changes are queued
        // onto it.
        context.enqueueWork(() -> {
            Player player = context.player();
            // Drops messages from players without this menu open or naming the other hand.
            if (!(player.containerMenu instanceof PressFilterMenu menu) || menu.hand != payload.hand) {
                return;
            }
            ItemStack order = payload.requestOrder;
            if (!order.isEmpty()) {
                // Any non-empty stack other than a mint request order discards the whole update,
                // including the mode values.
                if (!order.is(ModItems.MINT_REQUEST_ORDER.get())) {
                    return;
                }
                order = order.copy();
                // A copy capped at one item, so a sent stack of 64 is stored as a single order.
                order.setCount(1);
            }
            ItemStack stack = player.getItemInHand(payload.hand);
            // The component is set only on a filter still held in that hand.
            if (stack.is(ModItems.PRESS_FILTER.get())) {
                stack.set(ModComponents.PRESS_FILTER_DATA.get(), new PressFilterData(payload.isSpecific, payload.generalMode, order));
            }
        });
    }
}
