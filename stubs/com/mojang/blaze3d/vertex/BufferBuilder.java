// Stand-in for Blaze3D's BufferBuilder: records vertices (position after the matrix), bulk quads and drawn SuperByteBuffers.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    public final List<Bulk> quads = new ArrayList<>();
    public final List<SuperByteBuffer> buffers = new ArrayList<>();

    public static class Vertex {
        public final Vector3f pos;
        public int r, g, b, a, overlay, light;
        public float u, v, nx, ny, nz;

        Vertex(Vector3f pos) {
            this.pos = pos;
        }
    }

    /** One putBulkData call; pose is a copy of the matrix at that time. */
    public record Bulk(Matrix4f pose, BakedQuad quad, float r, float g, float b, float a, int light, int overlay) {}

    private Vertex last() {
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        vertices.add(new Vertex(pose.transformPosition(x, y, z, new Vector3f())));
        return this;
    }

    @Override
    public VertexConsumer setColor(int r, int g, int b, int a) {
        Vertex v = last();
        v.r = r;
        v.g = g;
        v.b = b;
        v.a = a;
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    @Override
    public VertexConsumer setOverlay(int overlay) {
        last().overlay = overlay;
        return this;
    }

    @Override
    public VertexConsumer setLight(int light) {
        last().light = light;
        return this;
    }

    /**
     * The pose argument is ignored and the normal is kept as given, unlike Minecraft, which turns
     * the normal by the pose's normal matrix.
     */
    @Override
    public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
        Vertex v = last();
        v.nx = x;
        v.ny = y;
        v.nz = z;
        return this;
    }

    @Override
    public void putBulkData(PoseStack.Pose pose, BakedQuad quad, float r, float g, float b, float a, int light, int overlay) {
        quads.add(new Bulk(new Matrix4f(pose.pose()), quad, r, g, b, a, light, overlay));
    }
}
