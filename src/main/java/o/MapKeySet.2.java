/*
 * Live key view of a BackingMap. Size, membership tests, removal and clear all go straight to the
 * map, and iteration uses a BackingMapIterator over the map. add always throws
 * UnsupportedOperationException.
 */
package o;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MapKeySet<K, V> extends BaseSet<K> implements Set<K> {
    private final BackingMap<K, V> map;

    public MapKeySet(BackingMap<K, V> backingMap) {
        Intrinsics.checkNotNullParameter(backingMap, "");
        this.map = backingMap;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean add(K k) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator<K> iterator() {
        // The iterator is built from the map itself and reaches Iterator<K> only through an
        // unchecked cast.
        return (Iterator<K>) new BackingMapIterator(this.map);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        // Returns true only when the key was present before removal, since containsKey is checked
        // first.
        if (this.map.containsKey(obj)) {
            this.map.remove(obj);
            return true;
        }
        return false;
    }

    @Override // o.BaseSet
    public final int getSize() {
        return this.map.size();
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }
}
