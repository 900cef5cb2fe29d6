/*
 * Map counterpart of PersistentList: builder() returns a mutable Map, and its build() produces a
 * PersistentMap.
 */
package o;

import java.util.Map;

public interface PersistentMap<K, V> extends sendAccessibilityEventUnchecked<K, V> {
    Builder<K, V> builder();

    public interface Builder<K, V> extends Map<K, V>, fromString {
        PersistentMap<K, V> build();
    }
}
