/*
 * A ListIterator over a ChunkedList that stores its elements in a root tree plus a flat tail
 * array. Positions before the start of the tail are served by a Chunk cursor built from root, and
 * later positions are read directly from tail. After each add or remove the iterator brings its
 * cursor, size and Chunk back in step with the list. Every operation first compares the saved
 * modCount with the list's and throws ConcurrentModificationException if they differ. Mutations
 * made through this iterator then refresh the saved count.
 */
package o;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class ListItr<T> extends ChunkedIterator<T> implements ListIterator<T>, Resettable {
    private Chunk<? extends T> chunk;
    private final ChunkedList<T> list;
    private int modCount;
    /**
     * Holds the index returned by the last next or previous call, or -1 when set and remove are
     * not allowed; add and remove reset it to -1.
     */
    private int lastRet = -1;

    public ListItr(ChunkedList<T> chunkedList, int i) {
        super(i, chunkedList.size());
        Intrinsics.checkNotNullParameter(chunkedList, "");
        this.list = chunkedList;
        this.modCount = chunkedList.modCount();
        updateChunk();
    }

    @Override // o.ChunkedIterator, java.util.ListIterator
    public final T previous() {
        if (this.modCount == this.list.modCount()) {
            if (hasPrevious()) {
                this.lastRet = cursor() - 1;
                Chunk<? extends T> chunk = this.chunk;
                // With no chunk the list has no root, so tail holds every element at its absolute
                // index.
                if (chunk == null) {
                    Object[] objArr = this.list.tail;
                    setCursor(cursor() - 1);
                    return (T) objArr[cursor()];
                }
                // Positions past chunk.offset() are read from tail relative to that offset.
                // Example: with offset 64 and cursor 70, the cursor drops to 69 and tail[5] is
                // returned.
                if (cursor() > chunk.offset()) {
                    Object[] objArr2 = this.list.tail;
                    setCursor(cursor() - 1);
                    return (T) objArr2[cursor() - chunk.offset()];
                }
                // At or below the offset the chunk steps back on its own, and the outer cursor is
                // moved back to match it.
                setCursor(cursor() - 1);
                return (T) chunk.previous();
            }
            throw new NoSuchElementException();
        }
        throw new ConcurrentModificationException();
    }

    @Override // o.ChunkedIterator, java.util.ListIterator
    public final T next() {
        if (this.modCount == this.list.modCount()) {
            if (hasNext()) {
                this.lastRet = cursor();
                Chunk<? extends T> chunk = this.chunk;
                if (chunk == null) {
                    Object[] objArr = this.list.tail;
                    int cursor = cursor();
                    setCursor(cursor + 1);
                    return (T) objArr[cursor];
                }
                // The chunk serves elements while it has any left; once it is exhausted, reads
                // move to tail at cursor minus offset.
                if (chunk.hasNext()) {
                    setCursor(cursor() + 1);
                    return chunk.next();
                }
                Object[] objArr2 = this.list.tail;
                int cursor2 = cursor();
                setCursor(cursor2 + 1);
                return (T) objArr2[cursor2 - chunk.offset()];
            }
            throw new NoSuchElementException();
        }
        throw new ConcurrentModificationException();
    }

    /**
     * Realigns the Chunk with the list's current root, shift and the clamped cursor after any
     * change. A null root drops the chunk so that every read goes to tail.
     */
    private final void updateChunk() {
        Object[] objArr = this.list.root;
        if (objArr == null) {
            this.chunk = null;
            return;
        }
        // Start of the tail: (size - 1) rounded down to a multiple of 32.
        int size = (this.list.size() - 1) & (-32);
        int cursor = cursor();
        // Clamps the cursor to the start of the tail so the Chunk never starts past the root's
        // range. Example: size 70 gives a tail start of 64, so cursor 68 becomes 64.
        if (cursor > size) {
            cursor = size;
        }
        // Turns the list's shift into a level count at 5 bits per level. Example: shift 5 gives 2
        // and shift 10 gives 3.
        int shift = (this.list.shift / 5) + 1;
        Chunk<? extends T> chunk = this.chunk;
        if (chunk == null) {
            this.chunk = new Chunk<>(objArr, cursor, size, shift);
        } else {
            Intrinsics.checkNotNull(chunk);
            // An existing Chunk is reset in place instead of being replaced.
            chunk.reset(objArr, cursor, size, shift);
        }
    }

    @Override // java.util.ListIterator
    public final void add(T t) {
        if (this.modCount == this.list.modCount()) {
            // Inserts at the cursor and then steps past the new element, so a following previous
            // call returns it.
            this.list.add(cursor(), t);
            setCursor(cursor() + 1);
            setSize(this.list.size());
            this.modCount = this.list.modCount();
            this.lastRet = -1;
            updateChunk();
            return;
        }
        throw new ConcurrentModificationException();
    }

    @Override // java.util.ListIterator
    public final void remove() {
        if (this.modCount == this.list.modCount()) {
            if (this.lastRet != -1) {
                this.list.remove(this.lastRet);
                // A removal behind the cursor (after next) shifts later elements left, so the
                // cursor moves back to lastRet. After previous, lastRet already equals the cursor
                // and the cursor stays where it is.
                if (this.lastRet < cursor()) {
                    setCursor(this.lastRet);
                }
                setSize(this.list.size());
                this.modCount = this.list.modCount();
                this.lastRet = -1;
                updateChunk();
                return;
            }
            throw new IllegalStateException();
        }
        throw new ConcurrentModificationException();
    }

    @Override // java.util.ListIterator
    public final void set(T t) {
        if (this.modCount == this.list.modCount()) {
            if (this.lastRet != -1) {
                // lastRet is left unchanged, so repeated set calls replace the same element.
                // modCount and the chunk are still resynced after list.set.
                this.list.set(this.lastRet, t);
                this.modCount = this.list.modCount();
                updateChunk();
                return;
            }
            throw new IllegalStateException();
        }
        throw new ConcurrentModificationException();
    }
}
