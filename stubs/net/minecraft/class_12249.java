// Stand-in for Minecraft's render layers (class_12249): the one layer the mod draws its quads in.
package net.minecraft;

public final class class_12249 {

    private static final class_12249 LAYER = new class_12249();

    private class_12249() {}

    public static class_12249 method_76019() {
        return LAYER;
    }
}
