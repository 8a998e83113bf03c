/*
 * A menu-backed block entity with order, material and output slots that acts as a minter or a
 * printer depending on its block. Its static tick runs on the server every 20 ticks and converts
 * up to the order's remaining amount of material into currency in one batch, but only when the
 * whole batch fits in the output. It then lowers the order's remaining amount or removes the
 * order. The inventory and timer are saved and loaded as NBT.
 */
package net.seldetia.mintage.Blocks.Entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Menu.MachineMenu;
import net.seldetia.mintage.Registry.ModBlockEntities;
import net.seldetia.mintage.Registry.ModBlocks;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Registry.ModItems;

public class MachineBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Changes only mark the block entity dirty; neighbours are not notified.
     */
    public final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    /**
     * Counts up to 20 and resets after each check, whether or not work was done.
     */
    private int processTimer = 0;

    public MachineBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.MACHINE_BE.get(), pos, blockState);
    }

    /**
     * Used only for the display name here.
     */
    public boolean isMinter() {
        return this.getBlockState().is(ModBlocks.MINTER.get());
    }

    @Override
    public Component getDisplayName() {
        return isMinter() ? Component.literal("Minter") : Component.literal("Printer");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory playerInventory, Player player) {
        return new MachineMenu(id, playerInventory, this);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.put("inventory", itemHandler.serializeNBT(registries));
        tag.putInt("processTimer", processTimer);
        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        itemHandler.deserializeNBT(registries, tag.getCompound("inventory"));
        processTimer = tag.getInt("processTimer");
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MachineBlockEntity entity) {
        if (level.isClientSide()) return;

        // The counter passes 19, 20, resets, then runs one check, so at most one batch runs per 20
        // ticks.
        entity.processTimer++;
        if (entity.processTimer < 20) return;
        entity.processTimer = 0;

        ItemStack orderStack = entity.itemHandler.getStackInSlot(0);
        ItemStack materialStack = entity.itemHandler.getStackInSlot(1);

        if (orderStack.isEmpty() || materialStack.isEmpty()) return;

        RequestOrderData data = orderStack.get(ModComponents.REQUEST_DATA.get());
        if (data == null) return;

        int remainingAmount = data.amount();
        // An order with nothing left is removed one item at a time.
        if (remainingAmount <= 0) {
            entity.itemHandler.extractItem(0, 1, false);
            return;
        }

        int availableMaterial = materialStack.getCount();
        int toProcess = Math.min(remainingAmount, availableMaterial);

        if (toProcess <= 0) return;

        ItemStack outputStack = new ItemStack(ModItems.CURRENCY_ITEM.get(), toProcess);

        // Keeps the currency, denomination, item type and texture. Hue, saturation, brightness,
        // pattern mask, copies and amount are zeroed, so output from orders that differ only in
        // those fields still stacks.
        RequestOrderData cleanOutputData = new RequestOrderData(
                data.currencyName(), data.denomName(), data.denomValue(),
                data.itemType(), data.textureIndex(), 0f, 0f, 0f, 0, 0, 0
        );
        outputStack.set(ModComponents.REQUEST_DATA.get(), cleanOutputData);

        // Simulating first means nothing is consumed when the batch doesn't fit. With 60 in the
        // output, a limit of 64 and a batch of 20, the remainder is non-empty, so the whole step
        // is skipped until the next check.
        ItemStack simulatedRemainder = entity.itemHandler.insertItem(2, outputStack, true);

        if (simulatedRemainder.isEmpty()) {

            // After a successful simulation, the material extraction and the real insert are
            // expected to succeed together.
            entity.itemHandler.extractItem(1, toProcess, false);

            entity.itemHandler.insertItem(2, outputStack, false);

            int nextTotal = remainingAmount - toProcess;
            // A used-up order removes one order item; otherwise the order's data is rewritten in
            // place with the new total.
            if (nextTotal <= 0) {
                entity.itemHandler.extractItem(0, 1, false);
            } else {
                RequestOrderData updatedOrderData = new RequestOrderData(
                        data.currencyName(), data.denomName(), data.denomValue(),
                        data.itemType(), data.textureIndex(),
                        data.hue(), data.saturation(), data.brightness(),
                        data.patternMask(), data.copies(), nextTotal
                );
                orderStack.set(ModComponents.REQUEST_DATA.get(), updatedOrderData);
            }

            // The in-place data change on the order stack bypasses the handler's callback, so the
            // entity is marked changed directly.
            entity.setChanged();
        }
    }
}
