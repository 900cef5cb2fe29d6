/*
 * Presents the backing list in reverse through a reverse-index helper. Gets, sets and removals
 * therefore act directly on the backing list, and size and clear simply pass through to it.
 * Insertion checks the index against a range from 0 to size before mapping the position.
 */
package app;

import java.util.List;

// Mutable view that presents the backing list in reverse order.
public final class ReversedListView<T> extends MutableListBase<T> {
    private final List<T> items;

    public ReversedListView(List<T> list) {
        items = list;
        NullChecks.checkParameter(list, "");
    }

    @Override
    public final int getSize() {
        return items.size();
    }

    @Override
    public final T get(int index) {
        return items.get(IndexResolver.reverseIndex(this, index));
    }

    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final T removeAt(int index) {
        return items.remove(IndexResolver.reverseIndex(this, index));
    }

    @Override
    public final T set(int index, T element) {
        return items.set(IndexResolver.reverseIndex(this, index), element);
    }

    @Override
    public final void add(int index, T element) {
        List<T> list = this.items;
        if (new IndexRange(0, size()).first <= index && index <= new IndexRange(0, size()).last) {
            // Insert positions count from the end of the backing list.
            list.add(size() - index, element);
            return;
        }
        StringBuilder append = new StringBuilder().append("Position index ").append(index).append(" must be in range [");
        append.append(new IndexRange(0, size())).append("].");
        // An index outside the range throws, and the message names both the index and the range.
        throw new IndexOutOfBoundsException(append.toString());
    }
}
