package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A set view of the keys of an {@link IndexedMap}. Removing an element removes the
 * corresponding entry from the map; {@code add} and {@code addAll} are not supported.
 * Bulk removal throws {@link UnsupportedOperationException} when the map is read-only.
 */
public final class MapKeySet<E> extends BaseMutableSet<E> implements Set<E> {

    private final IndexedMap<E, ?> map;

    public MapKeySet(IndexedMap<E, ?> map) {
        this.map = map;
    }

    // implementations for operations delegating to map:

    @Override
    public int getSize() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean contains(final Object element) {
        return map.containsKey(element);
    }

    @Override
    public void clear() {
        map.clear();
    }

    // implementations for operations not supported:

    @Override
    public boolean add(final E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(final Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(final Object element) {
        // removeKey returns a negative index when the key is absent, which maps to false.
        return map.removeKey((E) element) >= 0;
    }

    @Override
    public Iterator<E> iterator() {
        return (Iterator<E>) new IndexedMap.KeysIterator<>(map);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        // The read-only check comes first, so this throws even when no element would be removed.
        if (map.isReadOnly) {
            throw new UnsupportedOperationException();
        }
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        // Same up-front read-only check as removeAll.
        if (map.isReadOnly) {
            throw new UnsupportedOperationException();
        }
        return super.retainAll(elements);
    }

}
