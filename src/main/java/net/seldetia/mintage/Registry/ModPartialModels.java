package net.seldetia.mintage.Registry;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.resources.ResourceLocation;

public class ModPartialModels {

    /**
     * The path names the model file block/currency_press/inner.
     */
    public static final PartialModel CURRENCY_PRESS_INNER = PartialModel.of(
            ResourceLocation.fromNamespaceAndPath("mintage", "block/currency_press/inner")
    );

    // Forces class loading so the partial models are registered
    public static void init() {

    }
}
