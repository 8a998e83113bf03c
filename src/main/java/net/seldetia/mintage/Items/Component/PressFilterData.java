/*
 * Holds a press filter's saved settings as an item data component: a specific-versus-general flag,
 * a general mode number and an optional request order stack. DEFAULT is the fallback when an item
 * has no such component, and the two codecs carry the same three fields to saved data and over the
 * network.
 */
package net.seldetia.mintage.Items.Component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record PressFilterData(boolean isSpecific, int generalMode, ItemStack requestOrder) {

    /**
     * Not specific, mode 0 and an empty request order; used by getOrDefault readers when the
     * filter item carries no data yet.
     */
    public static final PressFilterData DEFAULT = new PressFilterData(false, 0, ItemStack.EMPTY);

    public static final Codec<PressFilterData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("is_specific").forGetter(PressFilterData::isSpecific),
            Codec.INT.fieldOf("general_mode").forGetter(PressFilterData::generalMode),
            ItemStack.OPTIONAL_CODEC.fieldOf("request_order").forGetter(PressFilterData::requestOrder)
    ).apply(instance, PressFilterData::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, PressFilterData> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, PressFilterData::isSpecific,
            ByteBufCodecs.INT, PressFilterData::generalMode,
            ItemStack.OPTIONAL_STREAM_CODEC, PressFilterData::requestOrder,
            PressFilterData::new
    );
}
