// Stand-in for Minecraft's BlockState (class_2680): the three blocks of the stand-in world.
package net.minecraft;

public enum class_2680 {
    STONE,
    AIR,
    TORCH;

    public boolean method_26206(class_638 world, class_2338 pos, class_2350 side) {
        return this == STONE;
    }

    public class_265 method_26220(class_638 world, class_2338 pos) {
        return this == STONE ? class_265.FULL_CUBE : class_265.EMPTY;
    }
}
