package net.seldetia.mintage.Registry;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@EventBusSubscriber(modid = "mintage")
public class ModCapabilities {

    //Binds the Press's slots to its item handler
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {

        // Bind the Currency Press
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntities.CURRENCY_PRESS.get(),
                (be, side) -> {
                    // The side may be null for non-directional access and is passed on unchanged.
                    return be != null ? be.getItemHandler(side) : null;
                }
        );
    }
}
