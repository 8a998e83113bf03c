/*
 * Network message wrapping one RequestOrderData under the mintage:request_order id. Its stream
 * codec reuses RequestOrderData's codec for the single field, so the wire format is exactly that
 * of the data record.
 */
package net.seldetia.mintage.Network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.seldetia.mintage.Items.Component.RequestOrderData;

public record RequestOrderPayload(RequestOrderData data) implements CustomPacketPayload {
    public static final Type<RequestOrderPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("mintage", "request_order"));
    public static final StreamCodec<RegistryFriendlyByteBuf, RequestOrderPayload> STREAM_CODEC =
            StreamCodec.composite(RequestOrderData.STREAM_CODEC, RequestOrderPayload::data, RequestOrderPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
