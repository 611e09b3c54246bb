// Stand-in for Minecraft's ClientPlayerEntity (class_746): only a position.
package net.minecraft;

public class class_746 {

    private final double x;
    private final double y;
    private final double z;

    /**
     * The position is fixed at construction, unlike Minecraft's player, whose position changes as
     * it moves.
     */
    public class_746(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
