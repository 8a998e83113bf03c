package net.seldetia.mintage.Registry;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.seldetia.mintage.Blocks.Entity.CurrencyPressBlockEntity;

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
                    // The cast holds because this provider is registered only for the
                    // CURRENCY_PRESS type. The side may be null for non-directional access and is
                    // passed on unchanged.
                    var entity = (CurrencyPressBlockEntity) be;
                    return entity != null ? entity.getItemHandler(side) : null;
                }
        );
    }
}
