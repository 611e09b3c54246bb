// Stand-in for Fabric API's WorldRenderEvents: the end of the main world pass of each frame.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {

    public static final Event<EndMain> END_MAIN =
            new Event<>(listeners -> context -> listeners.forEach(l -> l.endMain(context)));

    private WorldRenderEvents() {}

    @FunctionalInterface
    public interface EndMain {
        void endMain(WorldRenderContext context);
    }
}
