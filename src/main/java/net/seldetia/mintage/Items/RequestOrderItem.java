/*
 * Shows a request order's details in its tooltip, read from the same RequestOrderData component
 * that currency items use, or a grey Blank Request Order line when the stack has no such
 * component.
 */
package net.seldetia.mintage.Items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Registry.ModComponents;

public class RequestOrderItem extends Item {
    public RequestOrderItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        RequestOrderData data = stack.get(ModComponents.REQUEST_DATA.get());
        if (data != null) {
            // Only an itemType of nugget, in any letter case, gives Mint; every other type gives
            // Print. For a denomination named Gold with value 10, type NUGGET and amount 3, the
            // line reads Gold: Value 10 || Request Mint 3.
            String action = data.itemType().equalsIgnoreCase("nugget") ? "Mint" : "Print";
            tooltip.add(Component.literal(data.denomName() + ": Value " + data.denomValue() + " || Request " + action + " " + data.amount()));
        } else {
            tooltip.add(Component.literal("Blank Request Order").withStyle(ChatFormatting.GRAY));
        }
    }
}
