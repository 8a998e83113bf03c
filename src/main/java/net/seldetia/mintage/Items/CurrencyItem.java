/*
 * Defines the physical currency item. Its name and tooltip come from a RequestOrderData component
 * on the stack, and on the client a custom renderer draws it. A stack without that component keeps
 * the default item name and shows a grey Blank Currency line instead.
 */
package net.seldetia.mintage.Items;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.seldetia.mintage.Client.CurrencyItemRenderer;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Registry.ModComponents;

public class CurrencyItem extends Item {
    public CurrencyItem(Properties properties) {
        super(properties);
    }

    @Override
    public Component getName(ItemStack stack) {
        // The component can be present without a denomination name, so both checks must pass
        // before the default name is replaced.
        RequestOrderData data = stack.get(ModComponents.REQUEST_DATA.get());
        if (data != null && data.denomName() != null) {
            return Component.literal(data.denomName());
        }
        return super.getName(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        RequestOrderData data = stack.get(ModComponents.REQUEST_DATA.get());
        if (data != null) {
            // For a denomValue of 5 and a currencyName of Crowns, the gold line reads (Value: 5
            // Crowns).
            tooltip.add(Component.literal("(Value: " + data.denomValue() + " " + data.currencyName() + ")")
                    .withStyle(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.literal("Blank Currency")
                    .withStyle(ChatFormatting.GRAY));
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private CurrencyItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first request and kept for later calls, so each
                // extension instance creates at most one renderer.
                if (renderer == null) {
                    renderer = new CurrencyItemRenderer();
                }
                return renderer;
            }
        });
    }
}
