// Stand-in for Minecraft's VoxelShape (class_265): empty or a full cube.
package net.minecraft;

public enum class_265 {
    EMPTY,
    FULL_CUBE;

    public boolean method_1110() {
        return this == EMPTY;
    }
}
