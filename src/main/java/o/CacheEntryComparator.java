/*
 * Sorts cache entries by the long each one stores under the timestamp key in its data map. The
 * larger value comes first, so compare returns -1 or 1, and 0 on a tie. Use the shared INSTANCE,
 * since the constructor is private.
 */
package o;

import java.util.Comparator;

/**
 * Orders cache entries by their stored timestamp, newest first.
 */
public final class CacheEntryComparator implements Comparator {
    public static final CacheEntryComparator INSTANCE = new CacheEntryComparator();

    @Override
    public final int compare(Object first, Object second) {
        CacheEntry firstEntry = (CacheEntry) first;
        CacheEntry secondEntry = (CacheEntry) second;
        // Example: timestamps 200 and 100 return -1, so the 200 entry sorts ahead. A missing value
        // would fail on longValue.
        if (MapValues.getLong(firstEntry.data, CacheKeys.TIMESTAMP_KEY)
                .longValue() > MapValues.getLong(secondEntry.data,
                CacheKeys.TIMESTAMP_KEY).longValue()) {
            return -1;
        }
        if (MapValues.getLong(firstEntry.data, CacheKeys.TIMESTAMP_KEY)
                .longValue() < MapValues.getLong(secondEntry.data,
                CacheKeys.TIMESTAMP_KEY).longValue()) {
            return 1;
        }
        return 0;
    }

    private CacheEntryComparator() {
    }
}
