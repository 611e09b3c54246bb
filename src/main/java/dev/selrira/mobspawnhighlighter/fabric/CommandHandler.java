/*
 * Registers a client-side /mobspawnscan command through Fabric's client command callback. With an
 * integer argument, Brigadier's bounds reject anything outside 1 to Config.MAX_RADIUS before the
 * handler runs. An accepted value is written to the shared Config, saved to disk at once and
 * echoed back to the player. With no argument, the command reports the clamped radius, so an
 * out-of-range value loaded from the file shows as the capped number. Both branches return 1 as
 * the success count.
 */
package dev.selrira.mobspawnhighlighter.fabric;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import dev.selrira.mobspawnhighlighter.config.Config;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

/**
 * Registers the /mobspawnscan command.
 *
 * Usage:
 *   /mobspawnscan          — shows current radius
 *   /mobspawnscan <1–64>   — sets radius (max is Config.MAX_RADIUS = 64)
 *
 * The radius is persisted to disk immediately.
 */
public final class CommandHandler {

    private CommandHandler() {}

    public static void register() {
        // The lambda runs when the callback fires and registers the command tree on the dispatcher
        // it is given.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(
                        ClientCommandManager.literal("mobspawnscan")
                                .then(ClientCommandManager.argument("distance", IntegerArgumentType.integer(1, Config.MAX_RADIUS))
                                        .executes(ctx -> {
                                            int distance = IntegerArgumentType.getInteger(ctx, "distance");
                                            // The field must be set before save, because save
                                            // serializes Config.INSTANCE as it stands.
                                            Config.INSTANCE.scanRadius = distance;
                                            Config.save();
                                            ctx.getSource().sendFeedback(
                                                    class_2561.method_43470(
                                                            "[MobSpawnHighlighter] Scan radius set to "
                                                                    + distance + " blocks."));
                                            return 1;
                                        })
                                )
                                .executes(ctx -> {
                                    ctx.getSource().sendFeedback(
                                            class_2561.method_43470(
                                                    "[MobSpawnHighlighter] Current scan radius: "
                                                            + Config.INSTANCE.getClampedRadius()
                                                            + " blocks (max " + Config.MAX_RADIUS + ")."));
                                    return 1;
                                })
                )
        );
    }
}
