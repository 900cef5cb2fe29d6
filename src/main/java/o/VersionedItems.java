package o;

/**
 * Versioned items as o/ValueTypeAdapter.java reads and writes them: each item is a key and the
 * version it was stored at.
 */
public final class VersionedItems {
    public static final class Item {
        public String key;
        public int version;
    }
}
