/*
 * After the main world pass, draws a one-block flat square above each position in
 * SpawnOverlayState's danger set in red. If Config allows it, it also draws one above each
 * position in the safe set in green. render returns early when the overlay is off or both sets are
 * empty. It shifts the pose by minus the camera position so absolute block coordinates render
 * relative to the camera. Pushing before that shift and popping at the end keeps the translation
 * from leaking into later rendering. addQuad emits the four corners of each square through the
 * current pose matrix.
 */
package dev.selrira.mobspawnhighlighter.fabric;

import dev.selrira.mobspawnhighlighter.config.Config;
import dev.selrira.mobspawnhighlighter.spawn.SpawnOverlayState;

import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

/**
 * Draws colored top-face quads for each block position in SpawnOverlayState.
 *
 * Hooked into Fabric's WorldRenderEvents.END_MAIN.
 */
public final class OverlayRenderer {

    private OverlayRenderer() {}

    public static void register() {
        WorldRenderEvents.END_MAIN.register(OverlayRenderer::render);
    }

    private static void render(WorldRenderContext ctx) {
        SpawnOverlayState state = SpawnOverlayState.INSTANCE;
        if (!state.isEnabled()) return;

        Set<class_2338> danger = state.getDangerBlocks();
        Set<class_2338> safe   = state.getSafeBlocks();
        if (danger.isEmpty() && safe.isEmpty()) return;

        Config cfg = Config.INSTANCE;
        // Opacity is held within [0.05, 1]. For example, 0 becomes 0.05, 1.5 becomes 1.0, and 0.35
        // is used unchanged.
        float alpha = Math.max(0.05f, Math.min(1.0f, cfg.highlightOpacity));
        float yOff  = cfg.yOffset;

        class_243 cam = class_310.method_1551().field_1773
                .method_19418().method_71156();

        class_4587 pose = ctx.matrices();
        pose.method_22903();
        pose.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);

        class_4597 consumers = ctx.consumers();

        // Danger spots — red
        if (!danger.isEmpty()) {
            class_4588 buf = consumers.method_73477(class_12249.method_76019());
            for (class_2338 pos : danger) {
                addQuad(buf, pose, pos, 1.0f, 0.1f, 0.1f, alpha, yOff);
            }
        }

        // Safe spots — green
        if (cfg.showSafeHighlights && !safe.isEmpty()) {
            class_4588 buf = consumers.method_73477(class_12249.method_76019());
            for (class_2338 pos : safe) {
                addQuad(buf, pose, pos, 0.1f, 1.0f, 0.1f, alpha, yOff);
            }
        }

        // Flush the highlight layer when the consumers are an immediate buffer source
        if (consumers instanceof class_4597.class_4598 bufferSource) {
            // This flushes the same layer that both loops wrote to. With any other consumer type,
            // nothing is flushed here.
            bufferSource.method_22994(class_12249.method_76019());
        }

        pose.method_22909();
    }

    private static void addQuad(class_4588 buf, class_4587 pose, class_2338 pos, float r, float g, float b, float a, float yOff) {
        float x0 = pos.method_10263();
        float x1 = x0 + 1f;
        // The quad sits on the block's top face plus yOff. A block at y=64 with yOff 0.02 gives y
        // = 65.02, so the quad does not coincide with that face.
        float y  = pos.method_10264() + 1f + yOff;
        float z0 = pos.method_10260();
        float z1 = z0 + 1f;

        class_4587.class_4665 mat = pose.method_23760();
        // The corners run (x0,z0), (x0,z1), (x1,z1), (x1,z0) around the square's edge. Swapping
        // two of them would cross the edges and give a bowtie instead of a square.
        buf.method_56824(mat, x0, y, z0).method_22915(r, g, b, a);
        buf.method_56824(mat, x0, y, z1).method_22915(r, g, b, a);
        buf.method_56824(mat, x1, y, z1).method_22915(r, g, b, a);
        buf.method_56824(mat, x1, y, z0).method_22915(r, g, b, a);
    }
}
