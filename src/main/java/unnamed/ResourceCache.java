package unnamed;

import java.util.Hashtable;

/**
 * Resources the game keeps loaded, by name.
 */
public final class ResourceCache {
    /**
     * Hashtable rejects null keys and values. clearMenu empties this table as well.
     */
    public static final Hashtable<String, Object> resources = new Hashtable<String, Object>();

    /**
     * Drops the cached resources.
     */
    public static void release() {
        resources.clear();
    }
}
