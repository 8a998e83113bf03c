// Stand-in for Minecraft's SimpleBakedModel: given quads (all unculled, for the null side) and render types.
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public record SimpleBakedModel(List<BakedQuad> quads, List<RenderType> renderTypes) implements BakedModel {
    @Override
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) {
        // Every non-null side gets nothing here, while the game keeps culled quads for each face.
        return side == null ? quads : List.of();
    }

    @Override
    public List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) {
        return renderTypes;
    }
}
