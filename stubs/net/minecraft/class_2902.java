// Stand-in for Minecraft's Heightmap (class_2902): only its Type (class_2903), with the one type the mod asks for.
package net.minecraft;

public class class_2902 {

    public enum class_2903 {
        field_13203
    }
}
