/*
 * Decides on each client tick whether to rebuild the spawn highlight sets, then rebuilds them by
 * scanning a circle of block columns around the player. Recalculation happens when the configured
 * tick interval has elapsed or the player has moved more than 3 blocks since the last one. Each
 * loaded column contributes its top block plus cave floors found below it, and SpawnChecker sorts
 * each into a danger set or an optional safe set. The finished sets replace those held in
 * SpawnOverlayState. The tick counter and the last position carry over between ticks.
 */
package dev.selrira.mobspawnhighlighter.spawn;

import dev.selrira.mobspawnhighlighter.config.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_4076;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class OverlayTickHandler {

    public static final OverlayTickHandler INSTANCE = new OverlayTickHandler();

    /** Recalculate when the player has moved more than 3 blocks. */
    private static final double DIRTY_DISTANCE_SQ = 9.0;

    private int ticksSinceLastCalc = 0;
    /**
     * Starting at MAX_VALUE makes the first squared-distance test exceed 9, so the first tick with
     * a world and player recalculates.
     */
    private double lastCalcX = Double.MAX_VALUE;
    private double lastCalcY = Double.MAX_VALUE;
    private double lastCalcZ = Double.MAX_VALUE;

    private OverlayTickHandler() {}

    public void onClientTick(class_310 client) {
        SpawnOverlayState state = SpawnOverlayState.INSTANCE;

        if (!state.isEnabled()) {
            // Clearing only when something is shown avoids replacing the sets on every tick while
            // disabled.
            if (!state.getDangerBlocks().isEmpty()) {
                state.clear();
            }
            return;
        }

        class_638 world = client.field_1687;
        class_746 player = client.field_1724;
        if (world == null || player == null) {
            state.clear();
            return;
        }

        ticksSinceLastCalc++;
        Config cfg = Config.INSTANCE;
        // Values below 1 count as 1, so such a setting recalculates on every tick.
        int interval = Math.max(1, cfg.recalcIntervalTicks);

        boolean intervalElapsed = ticksSinceLastCalc >= interval;
        // The squared distance is compared with 9, so a move of (2, 2, 1) gives 9 and does not
        // trigger, while (3, 0, 1) gives 10 and does.
        boolean playerMoved = player.method_5649(lastCalcX, lastCalcY, lastCalcZ) > DIRTY_DISTANCE_SQ;

        if (!intervalElapsed && !playerMoved) return;

        // Both triggers are measured again from this calculation.
        ticksSinceLastCalc = 0;
        lastCalcX = player.method_23317();
        lastCalcY = player.method_23318();
        lastCalcZ = player.method_23321();

        recalculate(world, player.method_24515(), cfg);
    }

    private void recalculate(class_638 world, class_2338 center, Config cfg) {
        int radius = cfg.getClampedRadius();
        int radiusSq = radius * radius;
        Config.DisplayMode mode = cfg.displayMode;
        boolean trackSafe = cfg.showSafeHighlights;

        Set<class_2338> danger = new HashSet<>();
        Set<class_2338> safe = trackSafe ? new HashSet<>() : Collections.emptySet();

        int cx = center.method_10263();
        int cz = center.method_10260();
        int worldBottom = world.method_8597().comp_651();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Keeps the scan circular: with radius 2, offset (1, 2) gives 5 > 4 and is
                // skipped.
                if (dx * dx + dz * dz > radiusSq) continue;

                int wx = cx + dx;
                int wz = cz + dz;
                class_1923 cp = new class_1923(class_4076.method_18675(wx), class_4076.method_18675(wz));
                // Columns whose chunk fails the world's check are skipped without any block reads.
                if (!world.method_8393(cp.field_9181, cp.field_9180)) continue;

                // Surface spawn
                int surfaceY = world.method_8624(class_2902.class_2903.field_13203, wx, wz) - 1;
                // The heightmap value minus one is the top block; a result below the world bottom
                // means there is nothing to test.
                if (surfaceY >= worldBottom) {
                    class_2338 surfacePos = new class_2338(wx, surfaceY, wz);
                    checkAndAdd(surfacePos, world, mode, trackSafe, danger, safe);
                }

                // Cave/underground spawn: scan downward within cave depth limit
                int caveMinY = Math.max(worldBottom, surfaceY - CAVE_SCAN_DEPTH);
                // Starting one below the surface avoids testing the surface block twice; the lower
                // bound stops at the world bottom.
                scanCaveColumn(wx, wz, surfaceY - 1, caveMinY, world, mode, trackSafe, danger, safe);
            }
        }

        SpawnOverlayState.INSTANCE.setDangerBlocks(danger);
        // When safe highlights are off, the published safe set is left as it was.
        if (trackSafe) SpawnOverlayState.INSTANCE.setSafeBlocks(safe);
    }

    private static final int CAVE_SCAN_DEPTH = 64;

    /**
     * Scans downward from searchTopY to minY for solid block tops with open space above
     * and checks each of them for spawning.
     */
    private static void scanCaveColumn(
            int wx, int wz,
            int searchTopY, int minY,
            class_638 world,
            Config.DisplayMode mode,
            boolean trackSafe,
            Set<class_2338> danger,
            Set<class_2338> safe
    ) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int y = searchTopY; y >= minY; y--) {
            pos.method_10103(wx, y, wz);
            class_2680 state = world.method_8320(pos);
            if (state.method_26206(world, pos, class_2350.field_11036)) {
                class_2338 above = pos.method_10084();
                class_2680 aboveState = world.method_8320(above);
                // This is a prefilter; canSpawnOn checks the top face again and adds the head
                // space and light.
                if (SpawnChecker.isPassable(aboveState, world, above)) {
                    // pos is reused for every y, so a fixed copy is stored; storing pos itself
                    // would leave every entry pointing at the last y.
                    checkAndAdd(pos.method_10062(), world, mode, trackSafe, danger, safe);
                }
            }
        }
    }

    private static void checkAndAdd(
            class_2338 surface,
            class_638 world,
            Config.DisplayMode mode,
            boolean trackSafe,
            Set<class_2338> danger,
            Set<class_2338> safe
    ) {
        if (SpawnChecker.canSpawnOn(surface, world, mode)) {
            danger.add(surface);
        } else if (trackSafe) {
            safe.add(surface);
        }
    }
}
