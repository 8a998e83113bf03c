/*
 * Creates the block entity types under the mintage namespace: one MachineBlockEntity type that the
 * Minter and Printer blocks share, and one CurrencyPressBlockEntity type for the Currency Press.
 * Each supplier calls get() on ModBlocks holders, so it can only run once those blocks are
 * registered. build(null) passes no data-fixer type.
 */
package net.seldetia.mintage.Registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.seldetia.mintage.Blocks.Entity.CurrencyPressBlockEntity;
import net.seldetia.mintage.Blocks.Entity.MachineBlockEntity;

public class ModBlockEntities {
    /**
     * The holders below only resolve after this register's entries have been registered.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "mintage");

    //Links the Minter and Printer blocks to the Machine Block Entity
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MachineBlockEntity>> MACHINE_BE =
            BLOCK_ENTITIES.register("machine", () ->
                    BlockEntityType.Builder.of(MachineBlockEntity::new, ModBlocks.MINTER.get(),ModBlocks.PRINTER.get()).build(null));
    //Links the Currency Press to the Currency Press block entity
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CurrencyPressBlockEntity>> CURRENCY_PRESS =
            BLOCK_ENTITIES.register("currency_press", () ->
                    BlockEntityType.Builder.of(CurrencyPressBlockEntity::new, ModBlocks.CURRENCY_PRESS.get()).build(null));
}
