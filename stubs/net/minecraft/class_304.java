// Stand-in for Minecraft's KeyBinding (class_304) and its Category (class_11900): counts the presses of its key.
package net.minecraft;

public class class_304 {

    private final int keyCode;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    public void onKeyPressed(int code) {
        if (code == keyCode) presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
