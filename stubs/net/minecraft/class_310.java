// Stand-in for Minecraft's MinecraftClient (class_310): the run directory, the world, the player, the renderer and the key bindings.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class class_310 {

    private static class_310 instance;

    public final File field_1697;
    public final class_757 field_1773 = new class_757();
    public class_638 field_1687;
    public class_746 field_1724;

    /** Bindings registered through Fabric's KeyBindingHelper; the client hands them each key press. */
    public final List<class_304> keyBindings = new ArrayList<>();

    public class_310(File runDirectory) {
        field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
