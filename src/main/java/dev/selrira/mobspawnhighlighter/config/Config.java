package dev.selrira.mobspawnhighlighter.config;

/**
 * Runtime configuration for Mob Spawn Highlighter.
 * Read fields directly from Config.INSTANCE; call Config.save() to persist changes.
 *
 * Max scan radius is {@value #MAX_RADIUS} blocks (hard cap).
 */
public final class Config {

    /**
     * Enforced by getClampedRadius and by the command's argument range. Loading from the file does
     * not clamp, so a stored scanRadius can be out of range.
     */
    public static final int MAX_RADIUS = 64;

    /**
     * The only instance, since the constructor is private. Fields are public and mutable, and
     * nothing validates them on write.
     */
    public static final Config INSTANCE = new Config();

    /** How many blocks around the player to scan. getClampedRadius() clamps it to [1, MAX_RADIUS]. */
    public int scanRadius = 16;

    /** Recalculate spawn positions every N client ticks (20 ticks = 1 second). */
    public int recalcIntervalTicks = 10;

    public DisplayMode displayMode = DisplayMode.DANGER;

    public boolean showSafeHighlights = true;

    /** Opacity of highlight quads, 0.0–1.0. */
    public float highlightOpacity = 0.35f;

    /** Vertical offset added above the top face of highlighted blocks. */
    public float yOffset = 0.02f;

    private Config() {}

    /** Loads config from disk (creating the file with defaults if necessary). */
    public static void load() {
        ConfigIO.load(INSTANCE);
    }

    /** Persists the current config to disk. */
    public static void save() {
        ConfigIO.save(INSTANCE);
    }

    /** Returns scanRadius clamped to [1, MAX_RADIUS]. */
    public int getClampedRadius() {
        // For example, scanRadius 0 gives 1, 100 gives 64 and 16 stays 16.
        return Math.max(1, Math.min(scanRadius, MAX_RADIUS));
    }

    /**
     * Stored by name() and read back with the case-sensitive valueOf, so renaming a constant makes
     * older files fall back to the current mode.
     */
    public enum DisplayMode {
        DANGER,
        LIVE
    }
}
