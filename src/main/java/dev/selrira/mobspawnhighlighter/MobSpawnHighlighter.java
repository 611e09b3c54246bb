/*
 * Runs the shared startup. Config.load comes before the tick handler is registered on the client
 * post-tick event, so the handler never runs against unloaded values. A ready message is logged
 * after that.
 */
package dev.selrira.mobspawnhighlighter;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.selrira.mobspawnhighlighter.config.Config;
import dev.selrira.mobspawnhighlighter.spawn.OverlayTickHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loader-independent setup shared by all platform entrypoints.
 */
public final class MobSpawnHighlighter {

    public static final String MOD_ID = "mob_spawn_highlighter";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        Config.load();
        ClientTickEvent.CLIENT_POST.register(OverlayTickHandler.INSTANCE::onClientTick);
        LOGGER.info("Mob Spawn Highlighter ready");
    }
}
