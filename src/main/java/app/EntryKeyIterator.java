/*
 * Iterates the keys of a StateMap: next reads the current entry, advances the underlying iterator
 * past it, then returns that entry's key; a null current entry throws IllegalStateException.
 */
package app;

import java.util.Iterator;
import java.util.Map;

final class EntryKeyIterator<K, V> extends StateMapIterator<K, V> implements Iterator<K>, MutableIteratorMarker {
    public EntryKeyIterator(StateMap<K, V> map, Iterator<? extends Map.Entry<? extends K, ? extends V>> it) {
        super(map, it);
        NullChecks.checkParameter(map, "");
        NullChecks.checkParameter(it, "");
    }

    @Override // java.util.Iterator
    public final K next() {
        Map.Entry<K, V> entry = current();
        if (entry == null) {
            throw new IllegalStateException();
        }
        advance();
        return entry.getKey();
    }
}
