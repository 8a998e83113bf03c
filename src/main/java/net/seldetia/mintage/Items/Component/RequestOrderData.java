/*
 * Describes one request order, meaning a currency, a denomination with its value, an item type,
 * its texture index, a colour given as hue, saturation and brightness, a pattern mask, a copy
 * count and an amount. CODEC maps each field to a named key for saved data, while STREAM_CODEC
 * writes the fields as raw values in a fixed order, with encode and decode as its two halves.
 */
package net.seldetia.mintage.Items.Component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record RequestOrderData(
        String currencyName,
        String denomName,
        int denomValue,
        String itemType,
        int textureIndex,
        float hue,
        float saturation,
        float brightness,
        int patternMask,
        int copies,
        int amount
) {
    /**
     * Keys use the camelCase record names, and every field is required, so saved data missing any
     * key fails to decode.
     */
    public static final Codec<RequestOrderData> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.STRING.fieldOf("currencyName").forGetter(RequestOrderData::currencyName),
            Codec.STRING.fieldOf("denomName").forGetter(RequestOrderData::denomName),
            Codec.INT.fieldOf("denomValue").forGetter(RequestOrderData::denomValue),
            Codec.STRING.fieldOf("itemType").forGetter(RequestOrderData::itemType),
            Codec.INT.fieldOf("textureIndex").forGetter(RequestOrderData::textureIndex),
            Codec.FLOAT.fieldOf("hue").forGetter(RequestOrderData::hue),
            Codec.FLOAT.fieldOf("saturation").forGetter(RequestOrderData::saturation),
            Codec.FLOAT.fieldOf("brightness").forGetter(RequestOrderData::brightness),
            Codec.INT.fieldOf("patternMask").forGetter(RequestOrderData::patternMask),
            Codec.INT.fieldOf("copies").forGetter(RequestOrderData::copies),
            Codec.INT.fieldOf("amount").forGetter(RequestOrderData::amount)
    ).apply(inst, RequestOrderData::new));

    /**
     * Built from the hand-written encode and decode pair below rather than composite, which keeps
     * all eleven fields in one codec.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RequestOrderData> STREAM_CODEC =
            StreamCodec.of(RequestOrderData::encode, RequestOrderData::decode);

    /**
     * Writes the fields in record order: three strings and ints interleaved, then three floats,
     * then three ints; decode must read in exactly this order.
     */
    private static void encode(RegistryFriendlyByteBuf buf, RequestOrderData data) {
        buf.writeUtf(data.currencyName);
        buf.writeUtf(data.denomName);
        buf.writeInt(data.denomValue);
        buf.writeUtf(data.itemType);
        buf.writeInt(data.textureIndex);
        buf.writeFloat(data.hue);
        buf.writeFloat(data.saturation);
        buf.writeFloat(data.brightness);
        buf.writeInt(data.patternMask);
        buf.writeInt(data.copies);
        buf.writeInt(data.amount);
    }

    /**
     * Java evaluates constructor arguments left to right, so each read lines up with the matching
     * write in encode; swapping two reads of the same type would silently mix up fields.
     */
    private static RequestOrderData decode(RegistryFriendlyByteBuf buf) {
        return new RequestOrderData(
                buf.readUtf(), buf.readUtf(), buf.readInt(), buf.readUtf(), buf.readInt(),
                buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readInt(), buf.readInt(), buf.readInt()
        );
    }
}
