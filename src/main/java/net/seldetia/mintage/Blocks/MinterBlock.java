/*
 * A block that gives each placed copy a MachineBlockEntity. It ticks that entity through
 * MachineBlockEntity.tick on whichever side asks for a ticker, and it opens the entity's menu on
 * the server when the block is used with an empty hand.
 */
package net.seldetia.mintage.Blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.seldetia.mintage.Blocks.Entity.MachineBlockEntity;
import net.seldetia.mintage.Registry.ModBlockEntities;

/**
 * Holds a MachineBlockEntity. The printer reuses this class; the block entity tells the two apart.
 */
public class MinterBlock extends Block implements EntityBlock {

    public MinterBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MachineBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned only for MACHINE_BE, so the cast in the lambda only ever sees
        // MachineBlockEntity instances; any other type gets null and does not tick. The level side
        // is not checked, so both sides tick.
        return type == ModBlockEntities.MACHINE_BE.get()
                ? (lvl, pos, st, be) -> MachineBlockEntity.tick(lvl, pos, st, (MachineBlockEntity) be) : null;
    }

    // The client's menu factory reads the block position first from the extra data.
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu opens only on the server, and only if the entity here really is a
        // MachineBlockEntity; otherwise nothing opens.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof MachineBlockEntity machine) {
            player.openMenu(machine, buf -> buf.writeBlockPos(pos));
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server, and that happens
        // even when no menu was opened.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
