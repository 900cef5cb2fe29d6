/*
 * A Set view backed by a sendEventForVirtualView map: clear, isEmpty and size delegate to the map,
 * so clearing the view empties the map. Iteration and membership are left to subclasses. Both
 * toArray forms hand this collection to AnalyticsDatabase helpers, and the typed form first passes
 * its array to AnalyticsDatabase_Impl.write.
 */
package o;

import java.util.Collection;
import java.util.Set;

abstract class VirtualViewSet<K, V, E> implements Set<E>, getConfigUrl {
    private final sendEventForVirtualView<K, V> map;

    public VirtualViewSet(sendEventForVirtualView<K, V> map) {
        AnalyticsDatabase_Impl.write(map, "");
        this.map = map;
    }

    public final sendEventForVirtualView<K, V> getMap() {
        return this.map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public Object[] toArray() {
        return AnalyticsDatabase.IconCompatParcelizer((Collection) this);
    }

    @Override
    public <T> T[] toArray(T[] tArr) {
        AnalyticsDatabase_Impl.write(tArr, "");
        return (T[]) AnalyticsDatabase.read((Collection) this, tArr);
    }
}
