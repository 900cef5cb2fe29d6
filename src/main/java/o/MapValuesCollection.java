/*
 * Live view over the values of a getTokenTypeIdp map. size, contains, emptiness and clear go
 * straight to the map, and iteration uses the map's MediaDescriptionCompat iterator. Adding is
 * never allowed, and single, bulk and retain removals throw while the map's write_3 flag is set.
 */
package o;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection<V> extends getLinkedCardRequestBody<V> implements Collection<V>
{
    private final getTokenTypeIdp<?, V> map;
    
    public MapValuesCollection(final getTokenTypeIdp<?, V> map) {
        AnalyticsDatabase_Impl.write(map, "");
        this.map = map;
    }
    
    @Override
    public int write() {
        return this.map.size();
    }
    
    public boolean add(final V v) {
        // A values view has no key to pair with a new value, so adding always throws.
        throw new UnsupportedOperationException();
    }
    
    public boolean addAll(final Collection<? extends V> collection) {
        AnalyticsDatabase_Impl.write(collection, "");
        throw new UnsupportedOperationException();
    }
    
    /**
     * Empties the underlying map itself, keys included, without checking write_3.
     */
    public void clear() {
        this.map.clear();
    }
    
    public boolean contains(final Object o) {
        return this.map.containsValue(o);
    }
    
    public boolean isEmpty() {
        return this.map.isEmpty();
    }
    
    public Iterator<V> iterator() {
        return (Iterator<V>)new getTokenTypeIdp.MediaDescriptionCompat((getTokenTypeIdp)this.map);
    }
    
    public boolean remove(final Object o) {
        final getTokenTypeIdp<?, V> map = this.map;
        if (map.write_3) {
            throw new UnsupportedOperationException();
        }
        // A negative index means the value is absent. Otherwise one call removes the single entry
        // at the returned index.
        final int index = map.IconCompatParcelizer((V) o);
        if (index < 0) {
            return false;
        }
        map.write(index);
        return true;
    }
    
    public boolean removeAll(final Collection<?> collection) {
        AnalyticsDatabase_Impl.write(collection, "");
        if (this.map.write_3) {
            throw new UnsupportedOperationException();
        }
        // Once the write_3 check has passed, the base class does the bulk removal.
        return super.removeAll(collection);
    }
    
    @Override
    public boolean retainAll(final Collection<?> collection) {
        AnalyticsDatabase_Impl.write(collection, "");
        if (this.map.write_3) {
            throw new UnsupportedOperationException();
        }
        return super.retainAll(collection);
    }
}
