package net.seldetia.mintage.Items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.seldetia.mintage.Menu.WalletMenu;

public class WalletItem extends Item {
    // A wallet never stacks: splitting a stack would copy the coins it carries.
    public WalletItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    /**
     * Opens the wallet; the extra data is true for the main hand and false for the off hand.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new WalletMenu(id, inventory, stack), stack.getHoverName()),
                    buf -> buf.writeBoolean(hand == InteractionHand.MAIN_HAND));
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
