// Stand-in for Minecraft's InputUtil (class_3675): only its Type (class_307), with KEYSYM.
package net.minecraft;

public class class_3675 {

    public enum class_307 {
        field_1668
    }
}
