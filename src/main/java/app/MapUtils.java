/*
 * Static helpers for sealing, copying and sizing maps.
 */
package app;

import java.util.Collections;
import java.util.Map;

public class MapUtils extends MapUtilsBase {
    public static final <K, V> Map<K, V> unmodifiableMap(Map<K, V> map) {
        AnalyticsDatabase_Impl.write(map, "");
        // The argument must really be a BuildableMap, or the cast throws ClassCastException; the
        // same object is returned, now flagged read-only.
        BuildableMap builder = (BuildableMap) map;
        // A builder can only be finished once
        if (builder.readOnly) {
            throw new UnsupportedOperationException();
        }
        builder.readOnly = true;
        return (Map) builder;
    }

    public static final <K, V> Map<K, V> singletonMap(Map<? extends K, ? extends V> map) {
        AnalyticsDatabase_Impl.write(map, "");
        // Keeps only the first entry; an empty map makes next() throw NoSuchElementException.
        Map.Entry<? extends K, ? extends V> next = map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        AnalyticsDatabase_Impl.checkValueNotNull(singletonMap, "");
        return singletonMap;
    }

    public static final int nextCapacity(int oldCapacity) {
        if (oldCapacity >= 0) {
            if (oldCapacity < 3) {
                return oldCapacity + 1;
            }
            // Sizes so oldCapacity entries fit under a 0.75 load factor: 3 gives 5 and 12 gives
            // 17. From 2^30 up the result is Integer.MAX_VALUE, and negatives pass through
            // unchanged.
            return oldCapacity < 1073741824 ? (int) (oldCapacity / 0.75f + 1.0f) : Integer.MAX_VALUE;
        }
        return oldCapacity;
    }
}
