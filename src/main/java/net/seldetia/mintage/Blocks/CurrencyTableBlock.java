/*
 * Defines a horizontally facing table block whose outline depends on FACING. Every facing shares a
 * floor slab and a centre post, and the outline adds three stepped slabs that climb 2 pixels each
 * and reach y 18, above the block's top. Collision ignores the steps and uses one flat plate for
 * all facings. When placed, the table faces the player. Using it without an item opens a screen
 * through a client helper on the client side only, and both sides return SUCCESS.
 */
package net.seldetia.mintage.Blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.seldetia.mintage.Client.ClientBlockInteractions;

public class CurrencyTableBlock extends HorizontalDirectionalBlock {
    /**
     * Built by simpleCodec from the Properties constructor and returned from codec().
     */
    public static final MapCodec<CurrencyTableBlock> CODEC = simpleCodec(CurrencyTableBlock::new);

    // --- Base geometry ---------------------------------------------------

    public static final VoxelShape SHAPE_BASE =
            Block.box(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);

    /**
     * The post is an 8x8 column centred in the block, running from the top of the floor slab at y
     * 2 up to y 14.
     */
    public static final VoxelShape SHAPE_POST =
            Block.box(4.0, 2.0, 4.0, 12.0, 14.0, 12.0);

    /** Common part shared by all orientations (floor + post). */
    public static final VoxelShape SHAPE_COMMON =
            Shapes.or(SHAPE_BASE, SHAPE_POST);

    /** Thin top plate for collision shape (approximation). */
    public static final VoxelShape SHAPE_TOP_PLATE =
            Block.box(0.0, 10.0, 0.0, 16.0, 14.0, 16.0);

    /** Collision shape = floor + post + simple top plate. */
    public static final VoxelShape SHAPE_COLLISION =
            Shapes.or(SHAPE_COMMON, SHAPE_TOP_PLATE);

    // --- North (FACING == NORTH) ----------------------------------------
    // Three stepped slabs rising towards max Z.

    private static final VoxelShape TOP_1_NORTH =
            Block.box(0.0, 10.0, 1.0, 16.0, 14.0, 5.333333);
    /**
     * The Z range from 1 to 14 (13 pixels) is split into thirds of about 4.333, which gives edges
     * at 1, 5.333, 9.667 and 14. Each slab is 4 tall, and its base rises 2 per step (10, 12, 14),
     * so the outline climbs toward +Z.
     */
    private static final VoxelShape TOP_2_NORTH =
            Block.box(0.0, 12.0, 5.333333, 16.0, 16.0, 9.666667);
    /**
     * The last step spans y 14 to 18, so the outline extends 2 pixels above the block space.
     */
    private static final VoxelShape TOP_3_NORTH =
            Block.box(0.0, 14.0, 9.666667, 16.0, 18.0, 14.0);

    public static final VoxelShape SHAPE_NORTH =
            Shapes.or(SHAPE_COMMON, TOP_1_NORTH, TOP_2_NORTH, TOP_3_NORTH);

    // --- South (FACING == SOUTH) ----------------------------------------
    // Flip Z axis: 16 - Z, swapping min/max per slab.

    private static final VoxelShape TOP_1_SOUTH =
            Block.box(0.0, 10.0, 10.666667, 16.0, 14.0, 15.0);
    /**
     * Each north edge z maps to 16 - z, so the first slab's 1 to 5.333 becomes 10.667 to 15 and
     * the steps climb toward -Z.
     */
    private static final VoxelShape TOP_2_SOUTH =
            Block.box(0.0, 12.0, 6.333333, 16.0, 16.0, 10.666667);
    private static final VoxelShape TOP_3_SOUTH =
            Block.box(0.0, 14.0, 2.0, 16.0, 18.0, 6.333333);

    public static final VoxelShape SHAPE_SOUTH =
            Shapes.or(SHAPE_COMMON, TOP_1_SOUTH, TOP_2_SOUTH, TOP_3_SOUTH);

    // --- East (FACING == EAST) ------------------------------------------
    // Treat original Z as horizontal axis, place it along X: X = 16 - Z.

    private static final VoxelShape TOP_1_EAST =
            Block.box(10.666667, 10.0, 0.0, 15.0, 14.0, 16.0);
    /**
     * The south Z ranges are reused as X ranges: 16 - 5.333 = 10.667 and 16 - 1 = 15, so the
     * lowest slab sits at high X and the steps climb toward -X.
     */
    private static final VoxelShape TOP_2_EAST =
            Block.box(6.333333, 12.0, 0.0, 10.666667, 16.0, 16.0);
    private static final VoxelShape TOP_3_EAST =
            Block.box(2.0, 14.0, 0.0, 6.333333, 18.0, 16.0);

    public static final VoxelShape SHAPE_EAST =
            Shapes.or(SHAPE_COMMON, TOP_1_EAST, TOP_2_EAST, TOP_3_EAST);

    // --- West (FACING == WEST) ------------------------------------------
    // Mirror of east: X’ = 16 - X, so min/max swap.

    private static final VoxelShape TOP_1_WEST =
            Block.box(1.0, 10.0, 0.0, 5.333333, 14.0, 16.0);
    /**
     * The west ranges equal the north Z ranges moved onto X, so the steps climb toward +X.
     */
    private static final VoxelShape TOP_2_WEST =
            Block.box(5.333333, 12.0, 0.0, 9.666667, 16.0, 16.0);
    private static final VoxelShape TOP_3_WEST =
            Block.box(9.666667, 14.0, 0.0, 14.0, 18.0, 16.0);

    public static final VoxelShape SHAPE_WEST =
            Shapes.or(SHAPE_COMMON, TOP_1_WEST, TOP_2_WEST, TOP_3_WEST);

    public CurrencyTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            // A default branch is still needed because Direction also has UP and DOWN. It returns
            // only the floor and post, without any slabs.
            default -> SHAPE_COMMON; // fallback, just in case
        };
    }

    /**
     * Entities therefore stand at y 14 on the 10–14 plate whatever the facing, and the stepped
     * parts that reach y 18 do not block movement.
     */
    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision uses a flat top plate instead of the stepped outline
        return SHAPE_COLLISION;
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A player looking north gets a table facing SOUTH, so the front points back toward them.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // The FACING value is rotated, and the stepped shape follows it through getShape.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    public BlockState mirror(BlockState state, Mirror mirror) {
        // The mirror is turned into the rotation it implies for the current facing and then
        // handled by rotate.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    // --- Interaction ---

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The helper is called only when isClientSide is true; the server side does nothing beyond
        // returning SUCCESS.
        if (level.isClientSide()) {
            // Open the screen through the client-only helper
            ClientBlockInteractions.openCurrencyTableScreen();
        }
        return InteractionResult.SUCCESS;
    }
}
