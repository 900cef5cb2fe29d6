package o;

import java.util.HashMap;
import java.util.Map;

public final class TransformCache {
    private static final Map<Object, TransformEntry> CACHE = new HashMap();
    private static final Object LOCK = new Object();

    // Returns the entry registered for the key, or the default entry.
    public static TransformEntry lookup(Object key) {
        // Every read goes through LOCK because HashMap is not thread-safe.
        synchronized (LOCK) {
            TransformEntry result = CACHE.get(key);
            // A missing key and a key mapped to null both yield DEFAULT.
            if (result == null) {
                return TransformEntry.DEFAULT;
            }
            return result;
        }
    }
}
