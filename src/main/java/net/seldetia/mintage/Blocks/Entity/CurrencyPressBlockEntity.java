/*
 * A rotating press that pulls dropped items from the block space directly above it into a
 * three-slot inventory and turns a request order plus material into currency items. Slot 0 holds a
 * mint or print order, slot 1 holds nuggets or paper, and slot 2 receives output. The side-aware
 * handler from getItemHandler checks incoming items against the installed press filter, and tick
 * feeds picked-up items through that same handler. On each server tick with nonzero speed,
 * canProcess decides whether progress advances. After 40 such ticks, processItem consumes
 * material, lowers the order's remaining amount and adds currency stamped with the order's data at
 * amount zero.
 */
package net.seldetia.mintage.Blocks.Entity;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.FilteringBehaviour;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.seldetia.mintage.Items.Component.PressFilterData;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Registry.ModBlockEntities;
import net.seldetia.mintage.Registry.ModComponents;
import net.seldetia.mintage.Registry.ModItems;

public class CurrencyPressBlockEntity extends KineticBlockEntity implements IHaveGoggleInformation {

    /**
     * Created in addBehaviours, so it stays null until then; getFilterItem guards against that.
     */
    public FilteringBehaviour itemFilter;
    /**
     * Common "c" nuggets tag; any item in it counts as mint material.
     */
    private static final TagKey<Item> C_NUGGETS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "nuggets"));

    /**
     * Each change marks the block entity dirty and, on the server only, notifies neighbouring
     * blocks of the update.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            if (level != null && !level.isClientSide()) {
                level.updateNeighborsAt(worldPosition, getBlockState().getBlock());
            }
        }
    };

    /**
     * Counts ticks in the current cycle. It resets to 0 whenever the press stops or cannot
     * process, so a cycle needs 40 uninterrupted ticks.
     */
    private int progress = 0;
    private static final int MAX_PROGRESS = 40;

    public CurrencyPressBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CURRENCY_PRESS.get(), pos, blockState);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        super.addBehaviours(behaviours);
        // Rejects any non-empty stack that is not a press filter. An empty stack still reaches
        // super, so the filter can be cleared.
        this.itemFilter = new FilteringBehaviour(this, new CurrencyPressFilterSlot()) {
            @Override
            public boolean setFilter(ItemStack stack) {
                if (!stack.isEmpty() && !stack.is(ModItems.PRESS_FILTER.get())) {
                    return false;
                }
                return super.setFilter(stack);
            }
        };
        behaviours.add(this.itemFilter);
    }

    public ItemStack getFilterItem() {
        return itemFilter != null ? itemFilter.getFilter() : ItemStack.EMPTY;
    }

    /**
     * A stack is accepted only if it is a mint or print order, and any such order passes when no
     * filter or no filter data is present. A specific filter demands the same item and components
     * as its stored order, and rejects everything if that stored order is empty. General mode 1
     * admits only mint orders, mode 2 only print orders, and any other value admits both.
     */
    private boolean isOrderValid(ItemStack orderStack) {
        if (orderStack.isEmpty()) return false;
        boolean isMint = orderStack.is(ModItems.MINT_REQUEST_ORDER.get());
        boolean isPrint = orderStack.is(ModItems.PRINT_REQUEST_ORDER.get());
        if (!isMint && !isPrint) return false;

        ItemStack filterItem = getFilterItem();
        if (filterItem.isEmpty()) return true;

        PressFilterData filterData = filterItem.get(ModComponents.PRESS_FILTER_DATA.get());
        if (filterData == null) return true;

        if (filterData.isSpecific()) {
            ItemStack allowedOrder = filterData.requestOrder();
            if (allowedOrder.isEmpty()) return false;
            return ItemStack.isSameItemSameComponents(orderStack, allowedOrder);
        } else {
            int mode = filterData.generalMode();
            if (mode == 1) return isMint;
            if (mode == 2) return isPrint;
            return true;
        }
    }

    /**
     * Nuggets or paper only. A specific filter derives the allowed material from its stored
     * order's type: mint gives nuggets, print gives paper, and any other or empty order rejects
     * all material. General modes 1 and 2 map to nuggets and paper in the same way.
     */
    private boolean isMaterialValid(ItemStack materialStack) {
        if (materialStack.isEmpty()) return false;
        boolean isNugget = materialStack.is(C_NUGGETS);
        boolean isPaper = materialStack.is(Items.PAPER);
        if (!isNugget && !isPaper) return false;

        ItemStack filterItem = getFilterItem();
        if (filterItem.isEmpty()) return true;

        PressFilterData filterData = filterItem.get(ModComponents.PRESS_FILTER_DATA.get());
        if (filterData == null) return true;

        if (filterData.isSpecific()) {
            ItemStack allowedOrder = filterData.requestOrder();
            if (allowedOrder.isEmpty()) return false;

            if (allowedOrder.is(ModItems.MINT_REQUEST_ORDER.get())) return isNugget;
            if (allowedOrder.is(ModItems.PRINT_REQUEST_ORDER.get())) return isPaper;
            return false;
        } else {
            int mode = filterData.generalMode();
            if (mode == 1) return isNugget;
            if (mode == 2) return isPaper;
            return true;
        }
    }

    /**
     * Builds a fresh view on every call. Only the UP side may insert, and only valid orders into
     * slot 0 and valid material into slot 1; slot 2 never accepts insertion. Extraction works only
     * on slot 2 from any side other than UP, including a null side. Rejected inserts return the
     * original stack unchanged.
     */
    public IItemHandler getItemHandler(@Nullable Direction side) {
        return new IItemHandler() {
            @Override
            public int getSlots() {
                return 3;
            }

            @Override
            public ItemStack getStackInSlot(int slot) {
                return inventory.getStackInSlot(slot);
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                if (side == Direction.UP) {
                    if (slot == 0 && isOrderValid(stack)) return inventory.insertItem(0, stack, simulate);
                    if (slot == 1 && isMaterialValid(stack)) return inventory.insertItem(1, stack, simulate);
                }
                return stack;
            }

            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                if (side != Direction.UP && slot == 2) {
                    return inventory.extractItem(2, amount, simulate);
                }
                return ItemStack.EMPTY;
            }

            @Override
            public int getSlotLimit(int slot) {
                return inventory.getSlotLimit(slot);
            }

            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                if (side == Direction.UP) {
                    if (slot == 0) return isOrderValid(stack);
                    if (slot == 1) return isMaterialValid(stack);
                }
                return false;
            }
        };
    }

    @Override
    public void tick() {
        super.tick();

        // All work, including item pickup, runs only on the server.
        if (level == null || level.isClientSide()) return;

        float speed = Math.abs(getSpeed());

        // Losing rotation discards progress rather than pausing it.
        if (speed == 0) {
            progress = 0;
            return;
        }

        // A one-block box covering the space directly above the press.
        AABB vacuumZone = new AABB(worldPosition.above());
        List<ItemEntity> droppedItems = level.getEntitiesOfClass(ItemEntity.class, vacuumZone);

        for (ItemEntity entity : droppedItems) {
            if (!entity.isAlive()) continue;

            ItemStack item = entity.getItem();
            // A copy is inserted so the entity's stack is only changed below. ItemHandlerHelper
            // tries the slots in turn, so the validity checks route orders and materials to their
            // own slots. For example, 10 paper with 60 of 64 already in slot 1 leaves 6, so the
            // entity is set to 6. An unchanged count leaves the entity untouched.
            ItemStack leftover = ItemHandlerHelper.insertItem(getItemHandler(Direction.UP), item.copy(), false);

            if (leftover.getCount() != item.getCount()) {
                if (leftover.isEmpty()) {
                    entity.discard();
                } else {
                    entity.setItem(leftover);
                }
            }
        }

        // Progress grows by one per tick whatever the speed's magnitude; speed only has to be
        // nonzero.
        if (canProcess()) {
            progress++;
            if (progress >= MAX_PROGRESS) {
                processItem();
                progress = 0;
            }
        } else {
            progress = 0;
        }
    }

    /**
     * Requires an order with request data and amount above 0, and material matching the order kind
     * (mint needs nuggets, print needs paper). It also requires the output slot to be empty or to
     * hold identical currency that is not yet full. It does not check that a whole batch fits,
     * because processItem caps the batch to the free space.
     */
    private boolean canProcess() {
        ItemStack orderStack = inventory.getStackInSlot(0);
        ItemStack inputStack = inventory.getStackInSlot(1);
        ItemStack outputSlot = inventory.getStackInSlot(2);

        if (orderStack.isEmpty() || inputStack.isEmpty()) return false;

        RequestOrderData data = orderStack.get(ModComponents.REQUEST_DATA.get());
        if (data == null || data.amount() <= 0) return false;

        // Zeroing the amount makes output from the same order stack together however much of the
        // order is left; the simulated output is used only for that comparison.
        RequestOrderData normalizedData = new RequestOrderData(
                data.currencyName(), data.denomName(), data.denomValue(),
                data.itemType(), data.textureIndex(),
                data.hue(), data.saturation(), data.brightness(), data.patternMask(), data.copies(),
                0
        );

        ItemStack simulatedOutput = new ItemStack(ModItems.CURRENCY_ITEM.get());
        simulatedOutput.set(ModComponents.REQUEST_DATA.get(), normalizedData);

        if (orderStack.is(ModItems.MINT_REQUEST_ORDER.get())) {
            if (!inputStack.is(C_NUGGETS)) return false;
        } else if (orderStack.is(ModItems.PRINT_REQUEST_ORDER.get())) {
            if (!inputStack.is(Items.PAPER)) return false;
        } else {
            return false;
        }

        if (!outputSlot.isEmpty()) {
            if (!ItemStack.isSameItemSameComponents(outputSlot, simulatedOutput)) return false;
            if (outputSlot.getCount() >= outputSlot.getMaxStackSize()) return false;
        }

        return true;
    }

    /**
     * Example: an order for 100, 30 nuggets and 50 of 64 in the output give a space of 14 and a
     * processCount of min(100, min(30, 14)) = 14. Nuggets drop to 16, the order falls to 86, and
     * the output reaches 64.
     */
    private void processItem() {
        ItemStack orderStack = inventory.getStackInSlot(0);
        ItemStack inputStack = inventory.getStackInSlot(1);
        ItemStack outputSlot = inventory.getStackInSlot(2);

        RequestOrderData data = orderStack.get(ModComponents.REQUEST_DATA.get());
        if (data == null) return;

        // An empty output slot offers the currency item's default max stack size.
        int maxOutputSpace = outputSlot.isEmpty() ? ModItems.CURRENCY_ITEM.get().getDefaultMaxStackSize() : outputSlot.getMaxStackSize() - outputSlot.getCount();
        int processCount = Math.min(data.amount(), Math.min(inputStack.getCount(), maxOutputSpace));

        if (processCount <= 0) return;

        // Shrinks the slot's own stack in place. The insert into slot 2 at the end goes through
        // the handler and triggers onContentsChanged.
        inputStack.shrink(processCount);

        int remainingAmount = data.amount() - processCount;
        // A finished order clears the whole slot; otherwise its data is rewritten in place with
        // the remaining amount.
        if (remainingAmount <= 0) {
            inventory.setStackInSlot(0, ItemStack.EMPTY);
        } else {
            RequestOrderData updatedData = new RequestOrderData(
                    data.currencyName(), data.denomName(), data.denomValue(),
                    data.itemType(), data.textureIndex(),
                    data.hue(), data.saturation(), data.brightness(), data.patternMask(), data.copies(),
                    remainingAmount
            );
            orderStack.set(ModComponents.REQUEST_DATA.get(), updatedData);
        }

        RequestOrderData normalizedData = new RequestOrderData(
                data.currencyName(), data.denomName(), data.denomValue(),
                data.itemType(), data.textureIndex(),
                data.hue(), data.saturation(), data.brightness(), data.patternMask(), data.copies(),
                0
        );

        ItemStack finalizedCurrency = new ItemStack(ModItems.CURRENCY_ITEM.get(), processCount);
        finalizedCurrency.set(ModComponents.REQUEST_DATA.get(), normalizedData);

        inventory.insertItem(2, finalizedCurrency, false);
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        tooltip.add(Component.literal("    Kinetic Stats:").withStyle(ChatFormatting.WHITE));
        tooltip.add(Component.literal("    Kinetic Stress Impact:").withStyle(ChatFormatting.GRAY));
        // Shows 8 stress units per unit of absolute speed, so a speed of -256 displays "2,048su"
        // with grouping separators.
        int calculatedSU = (int) (8.0 * Math.abs(this.getSpeed()));
        String formattedSU = String.format("%,d", calculatedSU);
        tooltip.add(Component.literal("     ").append(Component.literal(formattedSU + "su").withStyle(ChatFormatting.AQUA)).append(Component.literal(" at current speed").withStyle(ChatFormatting.DARK_GRAY)));
        return true;
    }

    @Override
    protected void write(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(compound, registries, clientPacket);
        // Inventory and progress are saved for client packets too, so a partly finished cycle
        // survives reloads and syncs.
        compound.put("Inventory", inventory.serializeNBT(registries));
        compound.putInt("PressProgress", progress);
    }

    @Override
    protected void read(CompoundTag compound, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(compound, registries, clientPacket);
        inventory.deserializeNBT(registries, compound.getCompound("Inventory"));
        progress = compound.getInt("PressProgress");
    }
}
