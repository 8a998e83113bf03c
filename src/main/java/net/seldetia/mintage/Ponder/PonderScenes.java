package net.seldetia.mintage.Ponder;

import com.simibubi.create.foundation.ponder.CreateSceneBuilder;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.seldetia.mintage.Registry.ModBlocks;
import net.seldetia.mintage.Registry.ModItems;

/**
 * Scene builders for MintagePonderPlugin. All idle and overlay durations are in ticks, 20 per
 * second.
 */
public class PonderScenes {

    public static void currencyTable(SceneBuilder scene, SceneBuildingUtil util) {
        // Wrap the base SceneBuilder with Create's extended CreateSceneBuilder
        CreateSceneBuilder builder = new CreateSceneBuilder(scene);

        // The scene id keys the scene's title and text entries, so it stays equal to the
        // storyboard name.
        builder.title("currency_table", "Designing A Custom Currency");

        // Set up the 5x5 baseplate (x, z, size)
        builder.configureBasePlate(0, 0, 5);

        // Show the base layer
        builder.world().showSection(util.select().layer(0), Direction.UP);
        builder.idle(10);

        // Show and rotate the Currency Table to face North
        BlockPos tablePos = util.grid().at(2, 1, 2);
        // The facing is changed only when the property exists, because setValue throws on a state
        // without it. The false flag skips break particles.
        builder.world().modifyBlock(tablePos, state -> {
            if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                return state.setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH);
            }
            return state;
        }, false);

        // The table is rotated before it is shown, so the viewer never sees the old facing.
        builder.world().showSection(util.select().position(tablePos), Direction.DOWN);
        builder.idle(15);

        // Intro Text
        builder.overlay().showText(50)
                .text("The Currency Table allows you to design your own currency.")
                .placeNearTarget()
                .pointAt(util.vector().topOf(tablePos));
        // This idle equals the text's 50 ticks, so the next step starts as the text fades.
        builder.idle(50);

        // Highlight the table with an outline
        Vec3 tableTopCenter = util.vector().blockSurface(tablePos, Direction.UP);
        // A block's AABB spans pos to pos+1. With the table at x=2, the tight box runs from x=1.95
        // to 3.05.
        AABB baseBox = new AABB(tablePos);

        // Create a bounding box that hugs the table block (from y=1.02 to y=2.05)
        AABB tightBox = new AABB(
                baseBox.minX - 0.05, baseBox.minY + 0.02, baseBox.minZ - 0.05,
                baseBox.maxX + 0.05, baseBox.maxY + 0.05, baseBox.maxZ + 0.05
        );

        // Draw the white outline
        builder.overlay().chaseBoundingBoxOutline(PonderPalette.WHITE, tableTopCenter, tightBox, 60);
        // The outline and click hint last 60 ticks but the scene idles only 20, so they stay up
        // under the next text.
        builder.overlay().showControls(tableTopCenter, Pointing.DOWN, 60).rightClick();
        builder.idle(20);

        // Open the GUI
        builder.addKeyframe();
        builder.overlay().showText(70)
                .text("Click the table to open its GUI.")
                .placeNearTarget()
                .pointAt(tableTopCenter);
        // Idling 80 ticks after a 70-tick text leaves a 10-tick pause before the next keyframe.
        builder.idle(80);

        builder.addKeyframe();
        builder.overlay().showText(70)
                .text("Name your currency, draw a 5x5 decal, and make denominations.")
                .placeNearTarget()
                .pointAt(tableTopCenter);
        builder.idle(80);

        // Explain the Request System
        builder.overlay().showText(70)
                .text("Click the Request button to prepare an order.")
                .placeNearTarget()
                .pointAt(tableTopCenter);

        builder.idle(80);
        // Called last, after the final idle, so the closing text is still shown.
        builder.markAsFinished();
    }

    public static void currencyPress(SceneBuilder scene, SceneBuildingUtil util) {
        CreateSceneBuilder builder = new CreateSceneBuilder(scene);

        builder.title("currency_press", "Automating the Currency Press");

        // Set up baseplate
        builder.configureBasePlate(0, 0, 5);

        // Show the base layer so the player knows where the floor is
        builder.world().showSection(util.select().layer(0), Direction.UP);
        builder.idle(15);

        // Place the components directly into the world via code
        BlockPos casingPos = util.grid().at(2, 1, 2);
        // The press sits directly on top of the casing, one block up.
        BlockPos pressPos = util.grid().at(2, 2, 2);

        // Place the brass casing, looked up from Create's registry
        builder.world().modifyBlock(casingPos, state -> BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", "brass_casing")).defaultBlockState(), false);

        // Place the Currency Press
        builder.world().modifyBlock(pressPos, state -> ModBlocks.CURRENCY_PRESS.get().defaultBlockState(), false);

        // Visually lower them onto the baseplate
        builder.world().showSection(util.select().position(casingPos), Direction.DOWN);
        // The casing drops first and the press 10 ticks later, so the press lands on a visible
        // block.
        builder.idle(10);
        builder.world().showSection(util.select().position(pressPos), Direction.DOWN);
        builder.idle(25);

        // Define the locations for GUI arrows
        Vec3 topFace = util.vector().blockSurface(pressPos, Direction.UP);
        Vec3 sideFace = util.vector().blockSurface(pressPos, Direction.WEST);

        // Introduction
        builder.overlay().showText(70)
                .text("The Currency Press automates the creation of custom currency.")
                .placeNearTarget()
                .pointAt(util.vector().centerOf(pressPos));
        builder.idle(80);

        // Setup Kinetics
        // Grab all blocks from layer 1 up, then subtract the casing and press from the selection
        Selection otherBlocks = util.select().layersFrom(1)
                .substract(util.select().position(casingPos))
                .substract(util.select().position(pressPos));

        builder.world().showSection(otherBlocks, Direction.NORTH);
        builder.idle(20);

        // Flip the shaft direction (-1.0f) and set the Press speed to -32 RPM
        builder.world().modifyKineticSpeed(otherBlocks, f -> f * -1.0f);
        builder.world().modifyKineticSpeed(util.select().position(pressPos), f -> -32.0f);

        builder.idle(10);
        builder.overlay().showText(60)
                .text("It requires Rotational Power to operate.")
                .placeNearTarget()
                .pointAt(util.vector().centerOf(pressPos).subtract(0, 0.5, 0)); // Point at the bottom face
        builder.idle(70);

        // Inputs (GUI Method)
        builder.addKeyframe();
        // Each hint lasts 40 ticks and is followed by a 45-tick idle, so the two items never
        // overlap on the top face.
        builder.overlay().showControls(topFace, Pointing.DOWN, 40).withItem(new ItemStack(ModItems.MINT_REQUEST_ORDER.get()));
        builder.idle(45);
        // Show the second item after the first
        builder.overlay().showControls(topFace, Pointing.DOWN, 40).withItem(new ItemStack(ModItems.ROSE_QUARTZ_NUGGET.get()));
        builder.idle(45);

        // Single explanation text for the whole GUI step
        builder.overlay().showText(70)
                .text("Insert Request Orders and Materials into the top face.")
                .placeNearTarget()
                .pointAt(topFace);
        builder.idle(80);

        // Outputs (GUI Method)
        builder.addKeyframe();
        // The west face is picked as the sample side, with the arrow pointing left onto it.
        builder.overlay().showControls(sideFace, Pointing.LEFT, 40).withItem(new ItemStack(ModItems.CURRENCY_ITEM.get()));
        builder.idle(45);
        builder.overlay().showText(70)
                .text("Extract the finished currency from the sides or bottom.")
                .placeNearTarget()
                .pointAt(sideFace);
        builder.idle(80);

        // Filters (GUI Method)
        builder.addKeyframe();
        // rightClick adds the click icon, showing the filter is applied by using it rather than
        // inserting it.
        builder.overlay().showControls(topFace, Pointing.DOWN, 40).withItem(new ItemStack(ModItems.PRESS_FILTER.get())).rightClick();
        builder.idle(45);
        builder.overlay().showText(80)
                .text("You can also apply a Press Filter to strictly restrict its inputs.")
                .placeNearTarget()
                .pointAt(topFace);
        builder.idle(90);

        builder.markAsFinished();
    }
}
