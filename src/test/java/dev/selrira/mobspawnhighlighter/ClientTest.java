/*
 * Runs the client once through Main.boot in a temporary game directory, keeping what boot writes
 * to standard error and the config file it leaves, then drives each test by passing typed lines to
 * Main.run and reading what they print. The overlay state and the config are single shared
 * instances whose changes outlive a test, so floor resets the config fields, swaps in an empty
 * world, moves the last scan far away and rebuilds the floor before each test.
 */
package dev.selrira.mobspawnhighlighter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.selrira.mobspawnhighlighter.config.Config;
import dev.selrira.mobspawnhighlighter.spawn.SpawnOverlayState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Boots the stand-in client once through its own start, then plays lines on it as typed on standard input. */
class ClientTest {

    /**
     * Shared with every test, so a test that changes a field must not rely on another test's
     * leftovers.
     */
    static final SpawnOverlayState STATE = SpawnOverlayState.INSTANCE;
    static final Config CFG = Config.INSTANCE;
    /**
     * The colour text of a danger quad at the default opacity 0.35.
     */
    static final String RED = "rgba 1.00 0.10 0.10 0.35";
    /**
     * One block at 0 64 0, sitting on the centre of the floor's top at y 63.
     */
    static final String TORCH = "fill 0 64 0 0 64 0 torch";

    /**
     * Static, so the directory lives for the whole class, matching the single boot.
     */
    @TempDir
    static Path gameDir;
    static final ByteArrayOutputStream startLog = new ByteArrayOutputStream();
    static final Properties firstConfig = new Properties();

    @BeforeAll
    static void boot() throws Exception {
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(startLog, true));
        Main.boot(gameDir.toFile());
        System.setErr(stderr);
        // Read right after boot, so a later test that saves a new radius does not change what the
        // default-config test sees.
        firstConfig.load(Files.newBufferedReader(configFile()));
    }

    static Path configFile() {
        return gameDir.resolve("config/mob_spawn_highlighter.properties");
    }

    /**
     * Runs the lines in order and returns all they printed; standard output goes back afterwards
     * so test output is not swallowed.
     */
    static String play(String... lines) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        for (String line : lines) Main.run(line);
        System.setOut(stdout);
        return printed.toString();
    }

    /**
     * Each quad prints on its own line, so this counts quads; for example 49 for the 7x7 floor.
     */
    static long count(String printed, String part) {
        return printed.lines().filter(line -> line.contains(part)).count();
    }

    /** How many danger and safe blocks the last scan found. */
    static List<Integer> found() {
        // Order is danger then safe, as the assertions compare against List.of(danger, safe).
        return List.of(STATE.getDangerBlocks().size(), STATE.getSafeBlocks().size());
    }

    /** A 7x7 stone floor with its top at y 63 under the player, the overlay off, the last scan far away. */
    @BeforeEach
    void floor() {
        // Back to the defaults the config file starts with, since tests change these fields.
        CFG.scanRadius = 16;
        CFG.displayMode = Config.DisplayMode.DANGER;
        CFG.showSafeHighlights = true;
        CFG.highlightOpacity = 0.35f;
        // A new world drops blocks earlier tests placed, such as the torch or a roof.
        class_310.method_1551().field_1687 = new class_638();
        STATE.setEnabled(true);
        // The tick at x 1000 with the overlay on leaves the last scan there, so at 0.5 the player
        // is far more than three blocks away and the next enabled tick scans again.
        play("tp 1000 64 1000", "tick", "tp 0.5 64 0.5", "fill -3 60 -3 3 63 3 stone");
        STATE.setEnabled(false);
    }

    @Test
    void startLoadsTheModThroughFabricModJsonAndWritesTheDefaultConfig() {
        assertTrue(startLog.toString().contains("Mob Spawn Highlighter ready"), startLog.toString());
        // Properties holds strings, and Map equality compares entries, so the values are written
        // as text.
        assertEquals(Map.of("scanRadius", "16", "recalcIntervalTicks", "10", "displayMode", "DANGER",
                "showSafeHighlights", "true", "highlightOpacity", "0.35", "yOffset", "0.02"), firstConfig);
    }

    @Test
    void f7TurnsTheOverlayOnAndOff() {
        // A second press turns the overlay off, and then rendering prints nothing at all.
        assertEquals(49, count(play("press F7", "tick 2", "render"), "quad"));
        assertEquals("", play("press F7", "tick", "render"));
    }

    @Test
    void scansEveryIntervalOrWhenThePlayerMovesMoreThanThreeBlocks() {
        // No rescan is due within these nine ticks, so the torch is not seen yet.
        play("press F7", "tick 2", TORCH, "tick 9");
        assertEquals(List.of(49, 0), found());
        play("tick");
        // Even a corner top at 3 63 3 is 3 + 1 + 3 = 7 from the torch, so its block light is 14 -
        // 7 = 7.
        assertEquals(List.of(0, 49), found()); // the torch lights every top
        // From x 0.5 to 3 is 2.5 blocks, not more than three, and no interval has passed, so the
        // old safe result stays though the torch is gone.
        play("fill 0 64 0 0 64 0 air", "tp 3 64 0.5", "tick");
        assertEquals(List.of(0, 49), found());
        // 4 - 0.5 = 3.5 blocks, more than three, so this tick rescans and finds the dark floor.
        play("tp 4 64 0.5", "tick");
        assertEquals(List.of(49, 0), found());
    }

    @Test
    void rendersRedDangerAndGreenSafeQuadsOnTopOfTheBlocks() {
        String red = play("press F7", "tick 2", "render");
        // Block 0 63 0 seen from the camera at 0.5 64 0.5: x runs 0 - 0.5 to 1 - 0.5, and y is the
        // top 64 plus the 0.02 offset minus 64.
        assertTrue(red.contains("quad (-0.50 0.02 -0.50) (-0.50 0.02 0.50) (0.50 0.02 0.50) (0.50 0.02 -0.50) " + RED));
        assertEquals(49, count(red, RED));
        assertEquals(49, count(play(TORCH, "tick 10", "render"), "rgba 0.10 1.00 0.10 0.35"));
        CFG.showSafeHighlights = false;
        assertEquals("", play("tick 10", "render"));
    }

    @Test
    void mobspawnscanShowsTheRadiusAndSetsAndSavesANewOne() throws Exception {
        assertEquals("[MobSpawnHighlighter] Current scan radius: 16 blocks (max 64).\n"
                + "[MobSpawnHighlighter] Scan radius set to 24 blocks.\n", play("/mobspawnscan", "/mobspawnscan 24"));
        assertEquals(24, CFG.scanRadius);
        String saved = Files.readString(configFile());
        assertTrue(saved.contains("scanRadius=24") && saved.contains("yOffset=0.02"), saved);
    }

    @Test
    void mobspawnscanRefusesARadiusOutsideOneToSixtyFourAndMalformedLines() {
        // The leading slash is not part of the word matched, as the last message shows scan
        // without it.
        assertEquals("Integer must not be less than 1, found 0\nInteger must not be more than 64, found 65\n"
                + "Invalid integer: abc\nUnexpected word: 6\nUnknown command: scan\n",
                play("/mobspawnscan 0", "/mobspawnscan 65", "/mobspawnscan abc", "/mobspawnscan 5 6", "/scan"));
        assertEquals(16, CFG.scanRadius);
    }

    @Test
    void findsFloorsUnderARoofAndNeedsTwoBlocksOfHeadRoom() {
        // The roof at y 67 over x -3 to -1 leaves three air blocks above the floor; the slab at y
        // 65 over x 1 to 3 leaves only one.
        play("fill -3 67 -3 -1 67 3 stone", "fill 1 65 -3 3 65 3 stone", "press F7", "tick 2");
        Set<class_2338> danger = STATE.getDangerBlocks();
        assertTrue(danger.contains(new class_2338(-2, 63, 0)) && danger.contains(new class_2338(-2, 67, 0)));
        assertTrue(danger.contains(new class_2338(2, 65, 0)) && STATE.getSafeBlocks().contains(new class_2338(2, 63, 0)));
    }

    @Test
    void liveModeWantsNoSkyLight() {
        CFG.displayMode = Config.DisplayMode.LIVE;
        play("fill -3 67 -3 -1 67 3 stone", "press F7", "tick 2");
        // The 21 floor tops under the roof (3 x 7) have no sky light; the 28 open floor tops and
        // the 21 roof tops make the 49 safe ones.
        assertEquals(List.of(21, 49), found()); // only the floor under the roof
        assertTrue(STATE.getDangerBlocks().contains(new class_2338(-2, 63, 0)));
    }

    @Test
    void scansACircleOfTheClampedRadius() {
        CFG.scanRadius = 2;
        play("press F7", "tick 2");
        // Radius 2 takes columns with dx² + dz² ≤ 4: the centre, 4 at distance 1, 4 diagonals and
        // 4 at distance 2, 13 in all.
        assertEquals(13, STATE.getDangerBlocks().size());
        CFG.scanRadius = 0;
        play("tick 10");
        // A radius of 0 is drawn as 1, giving the centre and its four neighbours.
        assertEquals(5, STATE.getDangerBlocks().size());
    }

    @Test
    void clampsTheOpacityDrawn() {
        CFG.highlightOpacity = 0;
        // Opacity 0 is drawn as 0.05 and 2 as 1.00, so the alpha stays between those bounds.
        assertEquals(49, count(play("press F7", "tick 2", "render"), "rgba 1.00 0.10 0.10 0.05"));
        CFG.highlightOpacity = 2;
        assertEquals(49, count(play("render"), "rgba 1.00 0.10 0.10 1.00"));
    }
}
