// Stand-in for Ponder's PonderStoryBoard: a scene program run on a builder.
package net.createmod.ponder.api.scene;

@FunctionalInterface
public interface PonderStoryBoard {
    void program(SceneBuilder scene, SceneBuildingUtil util);
}
