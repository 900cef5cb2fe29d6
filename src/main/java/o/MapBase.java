/*
 * Lets subclasses override the non-final Internal hooks while size, keySet, values and entrySet
 * stay final and forward to them.
 */
package o;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MapBase<K, V> extends AbstractMap<K, V> implements Map<K, V>, kotlin.jvm.internal.markers.KMutableMap {
    public int sizeInternal() {
        return super.size();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return entrySetInternal();
    }

    @Override
    public final Set<K> keySet() {
        return (Set<K>) keySetInternal();
    }

    public Collection<Object> valuesInternal() {
        return (Collection<Object>) super.values();
    }

    @Override
    public final int size() {
        return sizeInternal();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) valuesInternal();
    }

    public Set<Object> keySetInternal() {
        return (Set<Object>) super.keySet();
    }

    /**
     * The only abstract hook. AbstractMap builds its own size, keySet and values from entrySet(),
     * so the default hooks all read this set.
     */
    public abstract Set entrySetInternal();
}
