/*
 * Defines a Create kinetic press block that always turns about the vertical axis, accepts no
 * shafts on any face, and is backed by a CurrencyPressBlockEntity through IBE. Its outline is
 * fixed: a low open frame with a plate inside it and a separate plate at the top. Using an item on
 * the top face pushes the held stack into the block entity's top-face item handler. Using any
 * other face pulls items out, trying slot 2 through that face's handler first and then slots 0 and
 * 1 of the raw inventory. The client only reports success, and the server performs every transfer.
 */
package net.seldetia.mintage.Blocks;

import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ICogWheel;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.seldetia.mintage.Blocks.Entity.CurrencyPressBlockEntity;
import net.seldetia.mintage.Registry.ModBlockEntities;

public class CurrencyPressBlock extends KineticBlock implements IBE<CurrencyPressBlockEntity>, ICogWheel {

    /**
     * The property is kept in the state, but the default state and placement both pin it to Y, and
     * getRotationAxis ignores it.
     */
    public static final EnumProperty<Direction.Axis> AXIS =
            BlockStateProperties.AXIS;

    /**
     * Coordinates are in pixels from 0 to 16. The frame is a 2-pixel-thick ring 6 high, the middle
     * plate sits inside it from y 1 to 6, and the top plate spans y 12 to 16, which leaves the
     * band from y 6 to 12 open.
     */
    public static final VoxelShape SHAPE = Shapes.or(
            // Bottom frame
            Block.box(0, 0, 0,     16, 6, 2),
            Block.box(0, 0, 14,    16, 6, 16),
            Block.box(0, 0, 2,     2, 6, 14),
            Block.box(14, 0, 2,    16, 6, 14),

            // Middle plate
            Block.box(2, 1, 2,     14, 6, 14),

            // Top plate
            Block.box(2, 12, 2,    14, 16, 14)
    );

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
    public CurrencyPressBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any()
                .setValue(AXIS, Direction.Axis.Y));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(AXIS, Direction.Axis.Y);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AXIS);
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        // The axis is returned as a constant instead of being read from the state, so the kinetic
        // network always treats the press as vertical.
        return Direction.Axis.Y;
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Because no face reports a shaft, rotation can only arrive through the cog-wheel
        // connection.
        return false;
    }


    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // On the client nothing is moved; returning SUCCESS lets the swing play while the
        // server-side call does the transfer.
        if (level.isClientSide()) return ItemInteractionResult.SUCCESS;

        if (level.getBlockEntity(pos) instanceof CurrencyPressBlockEntity press) {
            Direction face = hit.getDirection();
            ItemStack heldItem = player.getItemInHand(hand);

            if (face == Direction.UP) {
                // Insert the held stack through the top
                if (!heldItem.isEmpty()) {
                    var handler = press.getItemHandler(Direction.UP);
                    // A copy is inserted so the held stack is not modified in place. The remainder
                    // then replaces the hand contents: for example, holding 64 items when the
                    // handler accepts 40 leaves 24 in the hand, and an empty remainder empties the
                    // hand.
                    ItemStack remainder = ItemHandlerHelper.insertItem(handler, heldItem.copy(), false);
                    player.setItemInHand(hand, remainder);
                    return ItemInteractionResult.SUCCESS;
                }
            } else {
                // Side interaction takes the output slot, falling back to the input slots
                var sidedHandler = press.getItemHandler(face);
                // This extracts up to 64 items from slot 2 through the handler for the clicked
                // face.
                ItemStack extracted = sidedHandler.extractItem(2, 64, false);

                if (extracted.isEmpty()) {
                    // The fallback reads the inventory field directly rather than the sided
                    // handler, trying slot 0 first and only then slot 1.
                    extracted = press.inventory.extractItem(0, 64, false);
                    if (extracted.isEmpty()) extracted = press.inventory.extractItem(1, 64, false);
                }

                if (!extracted.isEmpty()) {
                    ItemHandlerHelper.giveItemToPlayer(player, extracted);
                    return ItemInteractionResult.SUCCESS;
                }
            }
        }
        // This line is reached when the top face is clicked with an empty hand, when nothing could
        // be extracted, or when the block entity is missing or of another type.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public Class<CurrencyPressBlockEntity> getBlockEntityClass() {
        return CurrencyPressBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends CurrencyPressBlockEntity> getBlockEntityType() {
        return ModBlockEntities.CURRENCY_PRESS.get();
    }
}
