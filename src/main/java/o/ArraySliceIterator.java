/*
 * Walks an array in both directions from a starting cursor, leaving the cursor bookkeeping and the
 * hasNext/hasPrevious checks to IndexedListIterator. next reads the element at the cursor and then
 * advances it, and previous moves the cursor back before reading.
 */
package o;

import java.util.NoSuchElementException;

public final class ArraySliceIterator<T> extends IndexedListIterator<T> {
    private final T[] array;

    @Override // o.IndexedListIterator
    public final T next() {
        if (hasNext()) {
            T[] elements = this.array;
            int index = getIndex();
            setIndex(index + 1);
            return elements[index];
        }
        throw new NoSuchElementException();
    }

    @Override // o.IndexedListIterator
    public final T previous() {
        if (hasPrevious()) {
            T[] elements = this.array;
            // Stepping back before the read means that calling next and then previous returns the
            // same element twice.
            setIndex(getIndex() - 1);
            return elements[getIndex()];
        }
        throw new NoSuchElementException();
    }

    public ArraySliceIterator(T[] array, int index, int size) {
        super(index, size);
        Checks.notNullParameter(array, "");
        this.array = array;
    }
}
