/*
 * List iterator over one element. It passes the start index and 1 to IndexedIterator, whose
 * hasNext and hasPrevious bound each move. next and previous throw NoSuchElementException when out
 * of range; otherwise they step the index by one and return the same held element.
 */
package o;

import java.util.NoSuchElementException;

public final class SingleItemIterator<E> extends IndexedIterator<E> {
    private final E element;

    public SingleItemIterator(E e, int i) {
        super(i, 1);
        this.element = e;
    }

    @Override // java.util.ListIterator
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        setIndex(getIndex() + 1);
        return element;
    }

    @Override // java.util.ListIterator
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        setIndex(getIndex() - 1);
        return element;
    }
}
