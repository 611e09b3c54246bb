// Stand-in for Minecraft's client main: boots the client with the client entrypoints of fabric.mod.json, as Fabric
// Loader does, then plays the lines typed on standard input (see the README).
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public final class Main {

    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    /**
     * Unlike Minecraft's real client main, which opens a game window, this stub reads standard
     * input line by line and hands each line to run until input ends.
     */
    public static void main(String[] args) throws Exception {
        int gameDir = Arrays.asList(args).indexOf("--gameDir");
        boot(new File(gameDir >= 0 ? args[gameDir + 1] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    public static void boot(File gameDir) throws Exception {
        class_310 client = new class_310(gameDir);
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(0.5, 64, 0.5);

        String modJson = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Client entrypoints are found by pattern matching, not parsed as JSON, and only plain
        // quoted class names are taken; Fabric Loader also accepts entrypoint objects with an
        // adapter and Class::member references.
        Matcher entrypoints = Pattern.compile("\"entrypoints\"\\s*:\\s*\\{[^}]*\"client\"\\s*:\\s*\\[([^\\]]*)]").matcher(modJson);
        Matcher className = Pattern.compile("\"([^\"]+)\"").matcher(entrypoints.find() ? entrypoints.group(1) : "");
        while (className.find()) {
            ((ClientModInitializer) Class.forName(className.group(1)).getConstructor().newInstance()).onInitializeClient();
        }

        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
    }

    /** Plays one line, printing to standard output. */
    public static void run(String line) {
        class_310 client = class_310.method_1551();
        String[] w = line.trim().split(" +");
        try {
            if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), System.out::println);
            } else if (w[0].equals("fill") && w.length == 8) {
                int[] c = Arrays.stream(w, 1, 7).mapToInt(Integer::parseInt).toArray();
                class_2680 block = class_2680.valueOf(w[7].toUpperCase(Locale.ROOT));
                for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++)
                    for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++)
                        for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++)
                            client.field_1687.setBlock(new class_2338(x, y, z), block);
            } else if (w[0].equals("tp") && w.length == 4) {
                client.field_1724 = new class_746(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            } else if (w[0].equals("press") && w.length == 2 && w[1].matches("F\\d+")) {
                int key = GLFW.GLFW_KEY_F1 - 1 + Integer.parseInt(w[1].substring(1));
                client.keyBindings.forEach(binding -> binding.onKeyPressed(key));
            } else if (w[0].equals("tick") && w.length <= 2) {
                for (int i = w.length == 2 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            } else if (w[0].equals("render") && w.length == 1) {
                WorldRenderEvents.END_MAIN.invoker().endMain(new WorldRenderContext(new class_4587(), new class_4597.class_4598()));
            } else {
                System.out.println("Not understood: " + line);
            }
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        } catch (IllegalArgumentException e) { // not a number, or not a block
            System.out.println("Not understood: " + line);
        }
    }
}
