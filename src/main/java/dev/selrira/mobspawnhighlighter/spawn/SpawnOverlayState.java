package dev.selrira.mobspawnhighlighter.spawn;

import java.util.Collections;
import java.util.Set;

import net.minecraft.class_2338;

/**
 * Holds volatile references to the latest computed sets of highlighted blocks,
 * plus the enabled flag.
 */
public final class SpawnOverlayState {

    public static final SpawnOverlayState INSTANCE = new SpawnOverlayState();

    /**
     * Volatile so another thread reading these fields sees the latest write.
     */
    private volatile boolean enabled = false;

    /** Blocks where mobs can spawn. */
    private volatile Set<class_2338> dangerBlocks = Collections.emptySet();

    /** Checked blocks where mobs currently cannot spawn. */
    private volatile Set<class_2338> safeBlocks = Collections.emptySet();

    private SpawnOverlayState() {}

    public boolean isEnabled() {
        return enabled;
    }

    public void toggleEnabled() {
        enabled = !enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public Set<class_2338> getDangerBlocks() {
        return dangerBlocks;
    }

    public Set<class_2338> getSafeBlocks() {
        return safeBlocks;
    }

    /**
     * Stored as given. Callers must not change the set afterwards because readers may be iterating
     * it.
     */
    public void setDangerBlocks(Set<class_2338> blocks) {
        dangerBlocks = blocks;
    }

    public void setSafeBlocks(Set<class_2338> blocks) {
        safeBlocks = blocks;
    }

    /**
     * The two writes are separate, so a reader can briefly see one set cleared and the other not.
     */
    public void clear() {
        dangerBlocks = Collections.emptySet();
        safeBlocks = Collections.emptySet();
    }
}
