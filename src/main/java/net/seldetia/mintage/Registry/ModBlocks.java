/*
 * Registers the mod's four blocks under the mintage namespace, each built lazily by a supplier at
 * registration time. The Currency Table uses wood sounds and strength 2.5, with no tool
 * requirement. The Minter, Printer and Currency Press share strength 3.5, drop only when mined
 * with the correct tool, and use noOcclusion so they don't hide neighbouring faces.
 * ModBlockEntities binds block entity types to the last three, and ModItems wraps all four in
 * block items.
 */
package net.seldetia.mintage.Registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.seldetia.mintage.Blocks.CurrencyPressBlock;
import net.seldetia.mintage.Blocks.CurrencyTableBlock;
import net.seldetia.mintage.Blocks.MinterBlock;
import net.seldetia.mintage.Blocks.PrinterBlock;

public class ModBlocks {

    /**
     * MINTER and PRINTER are typed as DeferredBlock<Block>, so code that needs MinterBlock or
     * PrinterBlock members must cast, while the table and press keep their concrete types.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("mintage");

    //Registers the Currency Table Block
    public static final DeferredBlock<CurrencyTableBlock> CURRENCY_TABLE = BLOCKS.register(
            "currency_table",
            () -> new CurrencyTableBlock(BlockBehaviour.Properties.of()
                    .strength(2.5f)
                    .sound(SoundType.WOOD))
    );
    //REGISTER THE MINTER
    public static final DeferredBlock<Block> MINTER =
            BLOCKS.register("minter", () ->
                    new MinterBlock(BlockBehaviour.Properties.of()
                            .strength(3.5f)
                            .requiresCorrectToolForDrops()
                            .noOcclusion()
                    ));
    //REGISTER THE PRINTER
    public static final DeferredBlock<Block> PRINTER =
            BLOCKS.register("printer", () ->
                    new PrinterBlock(BlockBehaviour.Properties.of()
                            .strength(3.5f)
                            .requiresCorrectToolForDrops()
                            .noOcclusion()
                    ));

    //REGISTER THE CURRENCY PRESS
    public static final DeferredBlock<CurrencyPressBlock> CURRENCY_PRESS =
            BLOCKS.register("currency_press", () ->
                    new CurrencyPressBlock(BlockBehaviour.Properties.of()
                            .strength(3.5f)
                            .requiresCorrectToolForDrops()
                            .noOcclusion()
                    ));
}
