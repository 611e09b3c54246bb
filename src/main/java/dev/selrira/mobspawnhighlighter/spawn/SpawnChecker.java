package dev.selrira.mobspawnhighlighter.spawn;

import dev.selrira.mobspawnhighlighter.config.Config;

import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_638;

/**
 * Pure spawn logic. No Minecraft rendering dependencies.
 */
public final class SpawnChecker {

    private SpawnChecker() {}

    /**
     * Returns true if a mob can spawn standing on the top of {@code surface}.
     *
     * @param surface the full solid block the mob would stand on top of
     * @param world   client world
     * @param mode    display mode; LIVE additionally requires zero sky light
     */
    public static boolean canSpawnOn(class_2338 surface, class_638 world, Config.DisplayMode mode) {
        // 1. Surface must be a full solid square on the top face
        class_2680 surfaceState = world.method_8320(surface);
        if (!surfaceState.method_26206(world, surface, class_2350.field_11036)) return false;

        // 2. Two blocks above must be passable
        class_2338 feet = surface.method_10084();
        // A mob needs two passable blocks above the surface, at feet and head.
        class_2338 head = surface.method_10086(2);
        class_2680 feetState = world.method_8320(feet);
        class_2680 headState = world.method_8320(head);
        if (!isPassable(feetState, world, feet) || !isPassable(headState, world, head)) return false;

        // 3. Block light at the landing position must be 0.
        int blockLight = world.method_8314(class_1944.field_9282, feet);
        // Light is read at the feet block, which is open space, not at the solid surface.
        if (blockLight > 0) return false;

        // 4. In LIVE mode also require no sky light
        if (mode == Config.DisplayMode.LIVE) {
            // Outside LIVE mode, sky light is ignored and only block light decides.
            int skyLight = world.method_8314(class_1944.field_9284, feet);
            return skyLight == 0;
        }

        return true;
    }

    /**
     * Returns true if the block has an empty collision shape, so a mob can occupy the space.
     */
    public static boolean isPassable(class_2680 state, class_638 world, class_2338 pos) {
        // Any block with an empty collision shape counts, whatever its type.
        return state.method_26220(world, pos).method_1110();
    }
}
