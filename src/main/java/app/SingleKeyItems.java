/*
 * Holds a single reference. Lookups compare against it with AnalyticsDatabase_Impl.areEqual and
 * return the shared MatchedItem.value on a match or null otherwise. Iteration walks the shared
 * ItemLists.shared list, not the held reference.
 */
package app;

import java.util.Iterator;
import java.util.List;

final class SingleKeyItems implements KeyedItems {
    private final TreeNodeRef ref;

    @Override
    public boolean isEmpty() {
        // Always false, because one reference is held.
        return false;
    }

    public SingleKeyItems(TreeNodeRef treeNodeRef) {
        this.ref = treeNodeRef;
    }

    @Override
    public boolean contains(TreeNodeRef treeNodeRef) {
        return find(treeNodeRef) != null;
    }

    @Override
    public KeyedItem find(TreeNodeRef treeNodeRef) {
        return (KeyedItem) (AnalyticsDatabase_Impl.areEqual(treeNodeRef, this.ref) ? MatchedItem.value : null);
    }

    @Override
    public Iterator<KeyedItem> iterator() {
        return ((List) ItemLists.shared).iterator();
    }
}
