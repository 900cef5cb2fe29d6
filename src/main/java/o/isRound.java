/*
 * Map entry that holds its own value and writes each setValue through to its owner's map under the
 * same key.
 */
package o;

import java.util.Map;

final class isRound<K, V> extends getTappableElementInsets<K, V> implements Map.Entry<K, V>, fromString.EntryMarker {
    private final setOverriddenInsets<K, V> owner;
    /**
     * Kept separately from the value given to the superclass; getValue and setValue use only this
     * field.
     */
    private V value;

    public isRound(setOverriddenInsets<K, V> owner, K key, V value) {
        super(key, value);
        AnalyticsDatabase_Impl.checkNotNull(owner, "");
        this.owner = owner;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final V getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final V setValue(V newValue) {
        V value = getValue();
        // The local field is changed before the owner's map. If the put fails, this entry already
        // holds the new value while the map does not. The old value is returned.
        this.value = newValue;
        this.owner.map.put(getKey(), newValue);
        return value;
    }
}
