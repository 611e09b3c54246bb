// Stand-in for Minecraft's Camera (class_4184): it stands at the player's position.
package net.minecraft;

public class class_4184 {

    public class_243 method_71156() {
        class_746 player = class_310.method_1551().field_1724;
        return new class_243(player.method_23317(), player.method_23318(), player.method_23321());
    }
}
