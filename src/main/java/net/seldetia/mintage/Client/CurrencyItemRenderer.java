/*
 * Draws currency items by hand. It reads the request data on the stack and finds the denomination
 * of the same name in the local player's currency, taking its hue, saturation, brightness and 5 by
 * 5 pattern. It tints the chosen standalone item model with that colour, then lays a paler square
 * over the model for each set pattern cell. Without request data, a player, currency or matching
 * name, the item keeps the defaults: nugget model index 1, white tint and no decal.
 */
package net.seldetia.mintage.Client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.seldetia.mintage.Currency.CurrencyData;
import net.seldetia.mintage.Currency.CurrencyManager;
import net.seldetia.mintage.Currency.DenominationData;
import net.seldetia.mintage.Items.Component.RequestOrderData;
import net.seldetia.mintage.Registry.ModComponents;

import org.joml.Matrix4f;

public class CurrencyItemRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Decal texture; each cell maps its whole 0..1 UV range onto it, and the vertex colour sets
     * the shade.
     */
    private static final ResourceLocation WHITE_PIXEL =
            ResourceLocation.fromNamespaceAndPath("mintage", "textures/item/white.png");

    public CurrencyItemRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {

        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();

        RequestOrderData data = stack.get(ModComponents.REQUEST_DATA.get());

        // Defaults give a white tint (hsv 0, 0, 1) and an empty mask, so unmatched stacks draw
        // with their texture colours and no decal.
        float hue = 0.0f;
        float sat = 0.0f;
        float bri = 1.0f;
        int mask = 0;

        String itemType = "nugget";
        int texIndex = 1;

        if (data != null) {
            itemType = data.itemType();
            texIndex = data.textureIndex();

            Player player = Minecraft.getInstance().player;
            if (player != null) {
                CurrencyData liveData = CurrencyManager.get(player);
                if (liveData != null) {
                    // Denominations are matched by exact name, and the break makes the first match
                    // win.
                    for (DenominationData d : liveData.getDenominations()) {

                        if (d.getName().equals(data.denomName())) {
                            hue = d.getHue();
                            sat = d.getSaturation();
                            bri = d.getBrightness();

                            // The pattern must be at least 5 by 5, indexed as pattern[y][x].
                            boolean[][] pattern = liveData.getPattern();

                            mask = 0;

                            // Packs the grid into the 25 low bits as bit y*5+x; cell y=2, x=3 sets
                            // bit 13, and 25 bits fit in an int.
                            for (int y = 0; y < 5; y++) {
                                for (int x = 0; x < 5; x++) {
                                    if (pattern[y][x]) {
                                        mask |= (1 << (y * 5 + x));
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Builds a standalone model path such as item/paper2 for itemType Paper and index 2, or
        // item/nugget1 by default.
        String modelName = "item/" + itemType.toLowerCase() + texIndex;
        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("mintage", modelName);
        ModelResourceLocation modelLoc = ModelResourceLocation.standalone(loc);
        BakedModel baseModel = Minecraft.getInstance().getModelManager().getModel(modelLoc);

        // Brightness is floored at 0.2, so bri 0.1 still tints at 0.2 instead of near black.
        int rawRgb = Mth.hsvToRgb(hue, sat, Math.max(0.2f, bri));
        // Alpha is forced opaque, then each channel becomes a 0 to 1 float for putBulkData.
        int tintColor = 0xFF000000 | rawRgb;
        float tr = ((tintColor >> 16) & 0xFF) / 255.0f;
        float tg = ((tintColor >> 8) & 0xFF) / 255.0f;
        float tb = (tintColor & 0xFF) / 255.0f;
        poseStack.pushPose();

        RandomSource rand = RandomSource.create();

        // Each render type gets its own consumer, with enchantment glint added when the stack has
        // foil.
        for (RenderType renderType : baseModel.getRenderTypes(stack, false)) {
            VertexConsumer vc = ItemRenderer.getFoilBufferDirect(buffer, renderType, true, stack.hasFoil());

            // Quads are fetched for every face direction and then the unculled set, so all of the
            // model's quads are drawn.
            for (Direction dir : Direction.values()) {
                renderQuads(poseStack, vc, baseModel.getQuads(null, dir, rand), tr, tg, tb, packedLight, packedOverlay);
            }
            renderQuads(poseStack, vc, baseModel.getQuads(null, null, rand), tr, tg, tb, packedLight, packedOverlay);
        }

        // A zero mask means no pattern cell is set or no denomination matched, so no decal is
        // drawn.
        if (mask != 0) {
            // The decal is a paler, brighter form of the tint: sat 0.5 and bri 0.3 give sat 0.2
            // and value 0.9, while bri 0.7 is capped at 1.0.
            float decalS = Math.max(0.0f, sat * 0.4f);
            float decalV = Math.min(1.0f, bri + 0.6f);

            int decalRgb = Mth.hsvToRgb(hue, decalS, decalV);

            int dr = (decalRgb >> 16) & 0xFF;
            int dg = (decalRgb >> 8) & 0xFF;
            int db = decalRgb & 0xFF;

            // Top-left texel of the decal on the 16 by 16 item grid; paper index 1 starts at x 6,
            // index 2 at y 6, and everything else at (5, 5).
            int texStartX = 5;
            int texStartY = 5;

            if (itemType.equalsIgnoreCase("paper")) {
                if (texIndex == 1) texStartX = 6;
                if (texIndex == 2) texStartY = 6;
                if (texIndex == 3) texStartY = 5;
            }

            PoseStack.Pose pose = poseStack.last();
            Matrix4f mat = pose.pose();

            VertexConsumer vc = buffer.getBuffer(RenderType.entityCutout(WHITE_PIXEL));

            // One cell is one sixteenth of the item; front and back quads sit at z 0.54 and 0.46,
            // 0.04 either side of the 0.5 midplane.
            float p = 1f / 16f;
            float zF = 0.54f;
            float zB = 0.46f;

            for(int y = 0; y < 5; y++) {
                for(int x = 0; x < 5; x++) {

                    if ((mask & (1 << (y * 5 + x))) != 0) {

                        // Texture rows count down while model y counts up, hence 16 minus; cell
                        // (0, 0) from (5, 5) spans x 0.3125 to 0.375 and y 0.625 to 0.6875.
                        float left = (texStartX + x) * p;
                        float right = left + p;

                        float top = (16 - (texStartY + y)) * p;
                        float bottom = top - p;

                        // Front quad, wound counter-clockwise seen from +z, with normal +z.
                        vc.addVertex(mat, left, bottom, zF)
                                .setColor(dr, dg, db, 255)
                                .setUv(0f, 1f)
                                .setOverlay(packedOverlay)
                                .setLight(packedLight)
                                .setNormal(pose, 0, 0, 1);

                        vc.addVertex(mat, right, bottom, zF)
                                .setColor(dr, dg, db, 255)
                                .setUv(1f, 1f)
                                .setOverlay(packedOverlay)
                                .setLight(packedLight)
                                .setNormal(pose, 0, 0, 1);

                        vc.addVertex(mat, right, top, zF)
                                .setColor(dr, dg, db, 255)
                                .setUv(1f, 0f)
                                .setOverlay(packedOverlay)
                                .setLight(packedLight)
                                .setNormal(pose, 0, 0, 1);

                        vc.addVertex(mat, left, top, zF)
                                .setColor(dr, dg, db, 255)
                                .setUv(0f, 0f)
                                .setOverlay(packedOverlay)
                                .setLight(packedLight)
                                .setNormal(pose, 0, 0, 1);

                        // The back quad repeats the corners in reverse order with normal -z, so it
                        // faces the other way and the cell shows from both sides.
                        vc.addVertex(mat, left, top, zB)
                                .setColor(dr, dg, db, 255)
                                .setUv(0f, 0f)
                                .setOverlay(packedOverlay).setLight(packedLight)
                                .setNormal(pose, 0, 0, -1);

                        vc.addVertex(mat, right, top, zB)
                                .setColor(dr, dg, db, 255)
                                .setUv(1f, 0f)
                                .setOverlay(packedOverlay)
                                .setLight(packedLight)
                                .setNormal(pose, 0, 0, -1);

                        vc.addVertex(mat, right, bottom, zB)
                                .setColor(dr, dg, db, 255)
                                .setUv(1f, 1f)
                                .setOverlay(packedOverlay)
                                .setLight(packedLight)
                                .setNormal(pose, 0, 0, -1);

                        vc.addVertex(mat, left, bottom, zB)
                                .setColor(dr, dg, db, 255)
                                .setUv(0f, 1f)
                                .setOverlay(packedOverlay)
                                .setLight(packedLight)
                                .setNormal(pose, 0, 0, -1);
                    }
                }
            }
        }

        // No transform is applied between the push and this pop, so the pair only keeps the pose
        // stack balanced.
        poseStack.popPose();
    }

    /**
     * Sends each quad in the given colour when it is flagged tinted and in white otherwise, so
     * untinted layers keep their texture colours; alpha is always 1.
     */
    private void renderQuads(PoseStack poseStack, VertexConsumer buffer, List<BakedQuad> quads,
                             float r, float g, float b,
                             int light, int overlay) {

        PoseStack.Pose pose = poseStack.last();

        for (BakedQuad quad : quads) {
            float qr = 1.0f, qg = 1.0f, qb = 1.0f;

            if (quad.isTinted()) {
                qr = r;
                qg = g;
                qb = b;
            }
            buffer.putBulkData(pose, quad, qr, qg, qb, 1.0f, light, overlay);
        }
    }
}
