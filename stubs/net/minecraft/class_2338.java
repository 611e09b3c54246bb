// Stand-in for Minecraft's BlockPos (class_2338) and its Mutable (class_2339): a block position.
package net.minecraft;

import java.util.Objects;

public class class_2338 {

    protected int x;
    protected int y;
    protected int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public class_2338 method_10086(int blocks) {
        return new class_2338(x, y + blocks, z);
    }

    /**
     * Always makes a copy here, whereas Minecraft's toImmutable returns the same object for a
     * position that is not mutable.
     */
    public class_2338 method_10062() {
        return new class_2338(x, y, z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }

    public static class class_2339 extends class_2338 {

        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
