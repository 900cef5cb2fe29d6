/*
 * Gives a set of map entries entry-aware membership and removal: contains and remove return false
 * for any argument that is not a Map.Entry, then hand off to the subclass's containsEntry or to
 * the overridable removeEntry.
 */
package o;

import java.util.Map;

public abstract class EntrySetBase<E extends java.util.Map.Entry<? extends K, ? extends V>, K, V>
        extends RemovePrimaryBPmeCCardLinkResponse<E>
{
    @Override
    public final boolean contains(Object p1)
    {
        final boolean b = p1 instanceof Map.Entry;
        if (!b) {
            return false;
        }
        // Only the raw type is checked, so key and value types are not verified before
        // containsEntry sees the entry.
        final Map.Entry<K, V> entry = (Map.Entry<K, V>)p1;
        AnalyticsDatabase_Impl.write(entry, "");
        return containsEntry(entry);
    }

    public boolean removeEntry(final Map.Entry<?, ?> entry) {
        // By default, removal falls through to the superclass remove with the entry as the
        // element.
        return super.remove(entry);
    }

    @Override
    public final boolean remove(final Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        return this.removeEntry((Map.Entry<?, ?>)o);
    }

    public abstract boolean containsEntry(final Map.Entry<? extends K, ? extends V> p0);
}
