/*
 * Walks a StateList in both directions and fails fast when the list changes other than through
 * this iterator. Each operation reads the modification count from the list's first record, through
 * RecordAccess.readable, and compares it with the count it stored. Any mismatch throws
 * ConcurrentModificationException. Its own add, remove and set store the new count afterwards, so
 * only outside changes trip the check.
 */
package app;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

// Fails fast when the backing list was modified other than through this iterator.
final class CheckedListIterator<T> implements ListIterator<T>, MutableListIteratorMarker {
    private final StateList<T> list;
    /**
     * The index of the element just before the cursor; -1 means the cursor is at the front.
     */
    private int index;
    /**
     * The position that remove and set act on; it starts at -1 until next, previous or add sets
     * it.
     */
    private int lastReturned = -1;
    private int expectedModCount;

    public CheckedListIterator(StateList<T> list, int startIndex) {
        NullChecks.checkParameter(list, "");
        this.list = list;
        // With startIndex 0, index becomes -1, so hasPrevious is false and nextIndex returns 0.
        this.index = startIndex - 1;
        VersionRecord record = this.list.firstRecord;
        NullChecks.checkNotNull(record);
        this.expectedModCount = ((StateList.Record) RecordAccess.readable((StateList.Record) record)).modification;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index >= 0;
    }

    @Override
    public final int nextIndex() {
        return this.index + 1;
    }

    @Override
    public final T previous() {
        VersionRecord record = this.list.firstRecord;
        NullChecks.checkNotNull(record);
        int modCount = ((StateList.Record) RecordAccess.readable((StateList.Record) record)).modification;
        if (modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // Checks that index is inside the list before reading, so previous at the front fails
        // instead of reading position -1.
        ListIndexCheck.checkIndex(this.index, this.list.size());
        T t = this.list.get(this.index);
        this.lastReturned = this.index;
        this.index--;
        return t;
    }

    @Override
    public final int previousIndex() {
        return this.index;
    }

    @Override
    public final void add(T t) {
        VersionRecord record = this.list.firstRecord;
        NullChecks.checkNotNull(record);
        int modCount = ((StateList.Record) RecordAccess.readable((StateList.Record) record)).modification;
        if (modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // Inserts just after the cursor and then steps over the new element, so a following next
        // returns the element that came after the insert point.
        this.list.add(this.index + 1, t);
        this.index++;
        this.lastReturned = this.index;
        VersionRecord updatedRecord = this.list.firstRecord;
        NullChecks.checkNotNull(updatedRecord);
        // Takes the count after its own change, so the next call does not treat that change as an
        // outside one.
        this.expectedModCount = ((StateList.Record) RecordAccess.readable((StateList.Record) updatedRecord)).modification;
    }

    @Override
    public final boolean hasNext() {
        // With size 3, index 1 gives true and index 2 gives false; an empty list gives false
        // because index -1 is not below -1.
        return this.index < this.list.size() - 1;
    }

    @Override
    public final T next() {
        VersionRecord record = this.list.firstRecord;
        NullChecks.checkNotNull(record);
        int modCount = ((StateList.Record) RecordAccess.readable((StateList.Record) record)).modification;
        if (modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        int nextIndex = this.index + 1;
        ListIndexCheck.checkIndex(nextIndex, this.list.size());
        T t = this.list.get(nextIndex);
        this.index = nextIndex;
        this.lastReturned = nextIndex;
        return t;
    }

    @Override
    public final void remove() {
        VersionRecord record = this.list.firstRecord;
        NullChecks.checkNotNull(record);
        int modCount = ((StateList.Record) RecordAccess.readable((StateList.Record) record)).modification;
        if (modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // Removes the element last returned; after next, moves back so the cursor stays in front of
        // the next unseen element.
        this.list.remove(this.lastReturned);
        // After next, lastReturned equals index, so the cursor steps back by one: remove at index
        // 2 leaves index 1. After previous, lastReturned is index + 1 and the cursor already sits
        // in front of the removed slot.
        if (this.lastReturned == this.index) {
            this.index--;
        }
        VersionRecord updatedRecord = this.list.firstRecord;
        NullChecks.checkNotNull(updatedRecord);
        this.expectedModCount = ((StateList.Record) RecordAccess.readable((StateList.Record) updatedRecord)).modification;
    }

    @Override
    public final void set(T t) {
        VersionRecord record = this.list.firstRecord;
        NullChecks.checkNotNull(record);
        int modCount = ((StateList.Record) RecordAccess.readable((StateList.Record) record)).modification;
        if (modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // Replaces the element at lastReturned without moving the cursor.
        this.list.set(this.lastReturned, t);
        VersionRecord updatedRecord = this.list.firstRecord;
        NullChecks.checkNotNull(updatedRecord);
        this.expectedModCount = ((StateList.Record) RecordAccess.readable((StateList.Record) updatedRecord)).modification;
    }
}
