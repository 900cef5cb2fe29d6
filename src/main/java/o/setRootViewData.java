/*
 * Entry-set view that reads and removes through the wrapped setStableInsets map, so changes in
 * either are visible in the other.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class setRootViewData<K, V> extends isConsumed {
    private final setStableInsets<K, V> map;

    public setRootViewData(setStableInsets<K, V> map) {
        super();
        AnalyticsDatabase_Impl.write((Object) map, "");
        this.map = map;
    }

    @Override // o.isConsumed
    public final boolean add(Object entry) {
        AnalyticsDatabase_Impl.write((Map.Entry) entry, "");
        // The view cannot add entries; every call ends in UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override // o.isConsumed
    public final void clear() {
        this.map.clear();
    }

    @Override // o.isConsumed
    public final Iterator<Map.Entry<K, V>> iterator() {
        return new setOverriddenInsets(this.map);
    }

    @Override // o.isConsumed
    public final boolean remove(Map.Entry entry) {
        AnalyticsDatabase_Impl.write(entry, "");
        // Two-argument remove deletes the key only while it still maps to the entry's value.
        return this.map.remove(entry.getKey(), entry.getValue());
    }

    @Override // o.isConsumed
    public final int getSize() {
        return this.map.size();
    }

    @Override // o.isConsumed
    public final boolean contains(Map.Entry entry) {
        AnalyticsDatabase_Impl.write(entry, "");
        V value = this.map.get(entry.getKey());
        // A null lookup is ambiguous, so a null-valued entry matches only if its key is actually
        // present; non-null values are compared by RemoteActionCompatParcelizer.
        return value != null ? AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(value, entry.getValue()) : entry.getValue() == null && this.map.containsKey(entry.getKey());
    }
}
