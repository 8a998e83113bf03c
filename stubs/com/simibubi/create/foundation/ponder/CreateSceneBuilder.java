// Stand-in for Create's CreateSceneBuilder: passes every call to the wrapped SceneBuilder; kinetic speed changes go to its log.
package com.simibubi.create.foundation.ponder;

import java.util.function.UnaryOperator;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class CreateSceneBuilder {
    private final SceneBuilder scene;
    private final World world = new World();

    public CreateSceneBuilder(SceneBuilder scene) {
        this.scene = scene;
    }

    /** Logged in the scene's instructions by modifyKineticSpeed. */
    public record KineticSpeed(Selection selection, UnaryOperator<Float> speed) {}

    public void title(String id, String text) { scene.title(id, text); }
    public void configureBasePlate(int x, int z, int size) { scene.configureBasePlate(x, z, size); }
    public World world() { return world; }
    public SceneBuilder.OverlayInstructions overlay() { return scene.overlay(); }
    public void idle(int ticks) { scene.idle(ticks); }
    public void addKeyframe() { scene.addKeyframe(); }
    public void markAsFinished() { scene.markAsFinished(); }

    public class World {
        public void showSection(Selection selection, Direction from) {
            scene.world().showSection(selection, from);
        }

        public void modifyBlock(BlockPos pos, UnaryOperator<BlockState> change, boolean particles) {
            scene.world().modifyBlock(pos, change, particles);
        }

        /**
         * Only records the request in the wrapped scene's instructions, while Create's version
         * changes the speed of the kinetic block entities in the selection as the scene plays.
         */
        public void modifyKineticSpeed(Selection selection, UnaryOperator<Float> speed) {
            scene.instructions.add(new KineticSpeed(selection, speed));
        }
    }
}
