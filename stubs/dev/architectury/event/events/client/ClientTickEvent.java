// Stand-in for Architectury's ClientTickEvent: CLIENT_POST, fired from Fabric's END_CLIENT_TICK as Architectury does on Fabric.
package dev.architectury.event.events.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

@FunctionalInterface
public interface ClientTickEvent {

    /**
     * Typed as Fabric's Event here; Architectury declares CLIENT_POST with its own
     * dev.architectury.event.Event.
     */
    Event<ClientTickEvent> CLIENT_POST = firedAtEndClientTick(
            new Event<>(listeners -> client -> listeners.forEach(l -> l.tick(client))));

    void tick(class_310 client);

    private static Event<ClientTickEvent> firedAtEndClientTick(Event<ClientTickEvent> event) {
        ClientTickEvents.END_CLIENT_TICK.register(client -> event.invoker().tick(client));
        return event;
    }
}
