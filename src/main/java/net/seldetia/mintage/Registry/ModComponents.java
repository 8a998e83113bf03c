/*
 * Declares two item data component types, one carrying RequestOrderData and one carrying
 * PressFilterData, each with a codec for saving and a stream codec for syncing.
 */
package net.seldetia.mintage.Registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.seldetia.mintage.Items.Component.PressFilterData;
import net.seldetia.mintage.Items.Component.RequestOrderData;

public class ModComponents {
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "mintage");

    /**
     * persistent makes the data survive world saves, and networkSynchronized sends it to clients.
     * Dropping either would lose the request on reload or hide it from the client.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<RequestOrderData>> REQUEST_DATA =
            COMPONENTS.register("request_data", () ->
                    DataComponentType.<RequestOrderData>builder()
                            .persistent(RequestOrderData.CODEC)
                            .networkSynchronized(RequestOrderData.STREAM_CODEC)
                            .build()
            );

    /**
     * The same save-and-sync setup applies to PressFilterData.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<PressFilterData>> PRESS_FILTER_DATA =
            COMPONENTS.register("press_filter_data", () ->
                    DataComponentType.<PressFilterData>builder()
                            .persistent(PressFilterData.CODEC)
                            .networkSynchronized(PressFilterData.STREAM_CODEC)
                            .build()
            );
}
