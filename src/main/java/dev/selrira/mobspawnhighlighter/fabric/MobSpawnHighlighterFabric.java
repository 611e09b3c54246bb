/*
 * Fabric client entry point. It runs the shared init first, which loads the config and hooks the
 * tick handler, then registers the keybind, the world render hook and the command.
 */
package dev.selrira.mobspawnhighlighter.fabric;

import dev.selrira.mobspawnhighlighter.MobSpawnHighlighter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Fabric client entrypoint.
 */
@Environment(EnvType.CLIENT)
public final class MobSpawnHighlighterFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        MobSpawnHighlighter.init();
        KeybindHandler.register();
        OverlayRenderer.register();
        CommandHandler.register();
    }
}
