/*
 * Iterator over positions 0 to size - 1. Subclasses supply element access and removal by index,
 * and remove is allowed only once after each next.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexIterator<T extends Object>
implements Iterator<T> {
    private boolean canRemove;
    private int index;
    private int size;

    public IndexIterator(int n) {
        this.size = n;
    }

    protected abstract T elementAt(int index);

    @Override
    public final boolean hasNext() {
        if (this.index < this.size) return true;
        return false;
    }

    @Override
    public T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        T t = this.elementAt(this.index);
        ++this.index;
        this.canRemove = true;
        return t;
    }

    protected abstract void removeAt(int index);

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        // Steps back to the removed slot and shrinks size, so the next call reads that index
        // again. With size 3 after one next, removeAt(0) leaves index 0 and size 2, assuming
        // removeAt shifts later elements down.
        this.removeAt(--this.index);
        --this.size;
        this.canRemove = false;
    }
}
