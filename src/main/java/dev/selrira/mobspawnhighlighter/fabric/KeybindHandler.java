/*
 * Registers a toggle key that defaults to F7. At the end of every client tick, it calls
 * SpawnOverlayState.INSTANCE.toggleEnabled for as long as toggleKey.method_1436() returns true.
 * Several true results in one tick therefore flip the flag that many times, and an even count
 * leaves it unchanged.
 */
package dev.selrira.mobspawnhighlighter.fabric;

import dev.selrira.mobspawnhighlighter.spawn.SpawnOverlayState;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/** Registers and polls the toggle keybind each tick. */
public final class KeybindHandler {

    /**
     * Set once in register, before the tick listener that reads it is added.
     */
    private static class_304 toggleKey;

    private KeybindHandler() {}

    public static void register() {
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mob_spawn_highlighter.toggle",
                class_3675.class_307.field_1668, // KEYSYM
                GLFW.GLFW_KEY_F7,
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (toggleKey.method_1436()) {
                SpawnOverlayState.INSTANCE.toggleEnabled();
            }
        });
    }
}
