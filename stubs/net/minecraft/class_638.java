// Stand-in for Minecraft's ClientWorld (class_638): stone and torches kept in a map by position, everything else air.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_638 {

    private static final class_2874 DIMENSION = new class_2874(-64);

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Set<List<Integer>> loadedChunks = new HashSet<>();

    public void setBlock(class_2338 pos, class_2680 state) {
        if (state == class_2680.AIR) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        loadedChunks.add(List.of(pos.method_10263() >> 4, pos.method_10260() >> 4));
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public class_2874 method_8597() {
        return DIMENSION;
    }

    public boolean method_8393(int chunkX, int chunkZ) {
        return loadedChunks.contains(List.of(chunkX, chunkZ));
    }

    /** One above the highest stone in the column; the bottom of the world where it has none. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return blocks.entrySet().stream()
                .filter(e -> e.getValue() == class_2680.STONE
                        && e.getKey().method_10263() == x && e.getKey().method_10260() == z)
                .mapToInt(e -> e.getKey().method_10264() + 1)
                .max().orElse(DIMENSION.comp_651());
    }

    /** Sky light 15 at or above the column's top, else 0; block light 14 less the distance to the nearest torch. */
    public int method_8314(class_1944 type, class_2338 pos) {
        // Sky light is 0 below the top here; in Minecraft it spreads under overhangs.
        if (type == class_1944.field_9284) {
            int top = method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
            return pos.method_10264() >= top ? 15 : 0;
        }
        // Stone in between is ignored here; in Minecraft it blocks light.
        int nearestTorch = blocks.entrySet().stream()
                .filter(e -> e.getValue() == class_2680.TORCH)
                .mapToInt(e -> Math.abs(e.getKey().method_10263() - pos.method_10263())
                        + Math.abs(e.getKey().method_10264() - pos.method_10264())
                        + Math.abs(e.getKey().method_10260() - pos.method_10260()))
                .min().orElse(Integer.MAX_VALUE);
        return Math.max(0, 14 - nearestTorch);
    }
}
