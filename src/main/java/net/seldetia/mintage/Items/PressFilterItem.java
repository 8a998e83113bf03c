/*
 * An item that, on use, opens a PressFilterMenu on the server for the hand that holds it, titled
 * with the stack's hover name.
 */
package net.seldetia.mintage.Items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.seldetia.mintage.Menu.PressFilterMenu;

public class PressFilterItem extends Item {
    public PressFilterItem(Properties properties) {
        super(properties);
    }

    /**
     * Opens the filter menu for the hand holding it; the hand is the extra data PressFilterMenu reads.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            // The hand reaches the server menu through the lambda, and the client through the enum
            // written to the buffer, so both sides bind to the same hand.
            player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new PressFilterMenu(id, inventory, hand), stack.getHoverName()),
                    buf -> buf.writeEnum(hand));
        }
        // The held stack is returned unchanged; using the filter never consumes it.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
