/*
 * Writes a config file into a fresh game directory before boot, then checks that the shared Config
 * instance took each readable value and fell back to the default for each unreadable one, and that
 * Config.load reads the file again after it changes.
 */
package dev.selrira.mobspawnhighlighter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.selrira.mobspawnhighlighter.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

    @Test
    void readsTheFileAtStartAndFallsBackToTheDefaultOfABadValue(@TempDir Path gameDir) throws Exception {
        Path file = Files.createDirectories(gameDir.resolve("config")).resolve("mob_spawn_highlighter.properties");
        Files.writeString(file, "scanRadius=abc\nrecalcIntervalTicks=4\ndisplayMode=NIGHT\n"
                + "showSafeHighlights=false\nhighlightOpacity=half\nyOffset=0.1\n");
        Main.boot(gameDir.toFile());

        Config cfg = Config.INSTANCE;
        // abc, NIGHT and half cannot be read, so they give 16, DANGER and 0.35; the other three
        // values are taken as written.
        assertEquals(List.of(16, 4, Config.DisplayMode.DANGER, false, 0.35f, 0.1f), List.of(cfg.scanRadius,
                cfg.recalcIntervalTicks, cfg.displayMode, cfg.showSafeHighlights, cfg.highlightOpacity, cfg.yOffset));

        Files.writeString(file, "scanRadius=8\ndisplayMode=LIVE\n");
        // Only the two keys now in the file are checked after the reload.
        Config.load();
        assertEquals(List.of(8, Config.DisplayMode.LIVE), List.of(cfg.scanRadius, cfg.displayMode));
    }
}
