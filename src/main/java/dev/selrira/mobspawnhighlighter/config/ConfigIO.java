/*
 * Reads and writes the shared Config as a Java properties file under a config folder of the
 * directory held in class_310.method_1551().field_1697. load fills each field from its key. It
 * keeps the current value when a key is absent or, for numbers and the display mode, cannot be
 * parsed. If the file does not exist, load writes the current values out instead. save rebuilds
 * the whole file from the Config, creating parent directories first. I/O failures in either method
 * are logged as warnings and never thrown.
 */
package dev.selrira.mobspawnhighlighter.config;

import dev.selrira.mobspawnhighlighter.MobSpawnHighlighter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.class_310;

/** Loads and saves Config to {gamedir}/config/mob_spawn_highlighter.properties. */
final class ConfigIO {

    private ConfigIO() {}

    private static Path configPath() {
        return class_310.method_1551().field_1697.toPath()
                .resolve("config")
                .resolve("mob_spawn_highlighter.properties");
    }

    /**
     * The values already in cfg act as fallbacks. For example, a file holding only scanRadius=32
     * changes scanRadius to 32 and leaves every other field as it was.
     */
    static void load(Config cfg) {
        Path path = configPath();
        if (!Files.exists(path)) {
            // save creates any missing directories, so this also works in a fresh game directory.
            save(cfg); // write defaults on first run
            return;
        }
        Properties props = new Properties();
        try (InputStream in = Files.newInputStream(path)) {
            props.load(in);
            // No range checks happen here. A stored scanRadius of 200 is kept as is, and only
            // Config.getClampedRadius caps it when called.
            cfg.scanRadius          = intProp(props,   "scanRadius",      cfg.scanRadius);
            cfg.recalcIntervalTicks = intProp(props,   "recalcIntervalTicks", cfg.recalcIntervalTicks);
            // Boolean.parseBoolean yields true only for "true" in any letter case. Any other
            // present value, such as "yes", gives false rather than the fallback.
            cfg.showSafeHighlights  = boolProp(props,  "showSafeHighlights",  cfg.showSafeHighlights);
            cfg.highlightOpacity    = floatProp(props, "highlightOpacity",    cfg.highlightOpacity);
            cfg.yOffset             = floatProp(props, "yOffset",             cfg.yOffset);
            try {
                // valueOf is case-sensitive. An unknown name such as "danger" throws
                // IllegalArgumentException, and the catch keeps the previous mode.
                cfg.displayMode = Config.DisplayMode.valueOf(
                        props.getProperty("displayMode", cfg.displayMode.name()));
            } catch (IllegalArgumentException ignored) {}
        } catch (IOException e) {
            // Every assignment follows props.load, so a read failure leaves all fields unchanged.
            MobSpawnHighlighter.LOGGER.warn("Failed to read config, using defaults", e);
        }
    }

    /**
     * All six keys are always written. Properties.store does not keep the setProperty order and
     * adds a date line under the header comment.
     */
    static void save(Config cfg) {
        Path path = configPath();
        try {
            Files.createDirectories(path.getParent());
            Properties props = new Properties();
            props.setProperty("scanRadius",           String.valueOf(cfg.scanRadius));
            props.setProperty("recalcIntervalTicks",  String.valueOf(cfg.recalcIntervalTicks));
            props.setProperty("displayMode",          cfg.displayMode.name());
            props.setProperty("showSafeHighlights",   String.valueOf(cfg.showSafeHighlights));
            props.setProperty("highlightOpacity",     String.valueOf(cfg.highlightOpacity));
            props.setProperty("yOffset",              String.valueOf(cfg.yOffset));
            // newOutputStream truncates an existing file, so keys not set above are dropped from
            // it.
            try (OutputStream out = Files.newOutputStream(path)) {
                props.store(out, "Mob Spawn Highlighter config — max scanRadius is " + Config.MAX_RADIUS);
            }
        } catch (IOException e) {
            MobSpawnHighlighter.LOGGER.warn("Failed to save config", e);
        }
    }

    /**
     * A missing key parses the fallback's own string and returns it. A non-integer such as "abc"
     * returns the fallback through the catch.
     */
    private static int intProp(Properties p, String key, int fallback) {
        try { return Integer.parseInt(p.getProperty(key, String.valueOf(fallback))); }
        catch (NumberFormatException e) { return fallback; }
    }

    /**
     * Float.parseFloat trims whitespace and accepts forms like "0.5f" or "1e-1".
     */
    private static float floatProp(Properties p, String key, float fallback) {
        try { return Float.parseFloat(p.getProperty(key, String.valueOf(fallback))); }
        catch (NumberFormatException e) { return fallback; }
    }

    private static boolean boolProp(Properties p, String key, boolean fallback) {
        return Boolean.parseBoolean(p.getProperty(key, String.valueOf(fallback)));
    }
}
