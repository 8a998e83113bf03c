// Stand-in for Ponder's SceneBuilder: keeps the title, texts, idle ticks, blocks placed and every instruction, in order.
package net.createmod.ponder.api.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    /** Every instruction: the records below, "keyframe", TextBuilder, ControlsBuilder, and others' records. */
    public final List<Object> instructions = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public int[] basePlate;
    private final List<String> texts = new ArrayList<>();
    private String id, title;
    private int idleTicks;
    private boolean finished;

    public record Idle(int ticks) {}
    public record Show(Selection selection, Direction from) {}
    public record Modify(BlockPos pos, BlockState state, boolean particles) {}
    public record Outline(PonderPalette color, Object slot, AABB box, int duration) {}

    public void title(String id, String text) {
        this.id = id;
        title = text;
    }

    public void configureBasePlate(int x, int z, int size) { basePlate = new int[] {x, z, size}; }
    public WorldInstructions world() { return new WorldInstructions(); }
    public OverlayInstructions overlay() { return new OverlayInstructions(); }

    public void idle(int ticks) {
        idleTicks += ticks;
        instructions.add(new Idle(ticks));
    }

    public void addKeyframe() { instructions.add("keyframe"); }
    /**
     * This stub only sets a flag, whereas Ponder adds an instruction at this point in the scene's
     * order that marks the scene as finished.
     */
    public void markAsFinished() { finished = true; }
    public String getId() { return id; }
    public String getTitle() { return title; }
    public List<String> getTexts() { return texts; }
    public int getIdleTicks() { return idleTicks; }
    public boolean isFinished() { return finished; }

    public class WorldInstructions {
        public void showSection(Selection selection, Direction from) {
            instructions.add(new Show(selection, from));
        }

        /** Applies the change to the state kept for pos (air at first) and keeps the result. */
        public void modifyBlock(BlockPos pos, UnaryOperator<BlockState> change, boolean particles) {
            // A position not yet changed in this builder starts as air here, whereas Ponder
            // applies the change to whatever block the scene's schematic world holds at that
            // position.
            BlockState state = change.apply(blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()));
            blocks.put(pos, state);
            instructions.add(new Modify(pos, state, particles));
        }
    }

    public class OverlayInstructions {
        public TextBuilder showText(int duration) {
            TextBuilder text = new TextBuilder(duration);
            instructions.add(text);
            return text;
        }

        public void chaseBoundingBoxOutline(PonderPalette color, Object slot, AABB box, int duration) {
            instructions.add(new Outline(color, slot, box, duration));
        }

        public ControlsBuilder showControls(Vec3 at, Pointing pointing, int duration) {
            ControlsBuilder controls = new ControlsBuilder(at, pointing, duration);
            instructions.add(controls);
            return controls;
        }
    }

    public class TextBuilder {
        public final int duration;
        public String text;
        public boolean nearTarget;
        public Vec3 pointAt;

        TextBuilder(int duration) { this.duration = duration; }

        public TextBuilder text(String text) {
            this.text = text;
            texts.add(text);
            return this;
        }

        public TextBuilder placeNearTarget() {
            nearTarget = true;
            return this;
        }

        public TextBuilder pointAt(Vec3 at) {
            pointAt = at;
            return this;
        }
    }

    public static class ControlsBuilder {
        public final Vec3 at;
        public final Pointing pointing;
        public final int duration;
        public boolean rightClick;
        public ItemStack item;

        ControlsBuilder(Vec3 at, Pointing pointing, int duration) {
            this.at = at;
            this.pointing = pointing;
            this.duration = duration;
        }

        public ControlsBuilder rightClick() {
            rightClick = true;
            return this;
        }

        public ControlsBuilder withItem(ItemStack item) {
            this.item = item;
            return this;
        }
    }
}
