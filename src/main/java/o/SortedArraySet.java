/*
 * Keeps a growable array in which count marks how many leading slots are in use. Every lookup goes
 * through binarySearch, which returns either the slot holding that same instance or a negative
 * encoded insertion point, and add, remove and contains each decode this one result. Two distinct
 * objects with equal hashes are both kept, next to each other. Bulk changes and iterator removal
 * throw UnsupportedOperationException. Iteration reads the live array and size on every step, so
 * changes made during iteration are seen.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

// Elements are kept sorted by hash and matched by reference.
public final class SortedArraySet<T> implements Set<T>, onResult {
    /**
     * Slots from count upward hold null after construction, growth, clear or remove.
     */
    public int count;
    public Object[] elements = new Object[16];

    /**
     * Returns false and changes nothing when the same instance is already present; otherwise it
     * inserts at the slot binarySearch reports, which keeps the hash order.
     */
    public final boolean add(T obj) {
        AnalyticsDatabase_Impl.write(obj, "");
        int i = -1;
        // An empty set skips the search and keeps i at -1, which decodes to slot 0.
        if (size() > 0) {
            i = binarySearch(obj);
            if (i >= 0) {
                return false;
            }
        }
        // Decodes the insertion point: a search result of -4 gives slot 3.
        int i2 = -(i + 1);
        int size = size();
        // When the array is full, a new array of twice the length is used, for example 16 slots
        // growing to 32, and the elements from the insertion point onward are copied one slot
        // further right in it.
        if (size == elements.length) {
            Object[] objArr = new Object[(elements.length << 1)];
            int size2 = size();
            AnalyticsDatabase_Impl.write(elements, "");
            AnalyticsDatabase_Impl.write(objArr, "");
            System.arraycopy(elements, i2, objArr, i2 + 1, size2 - i2);
            getOffersRequestBody.read(this.elements, objArr, 0, 0, i2, 6);
            this.elements = objArr;
        } else {
            Object[] objArr2 = this.elements;
            int size3 = size();
            AnalyticsDatabase_Impl.write(objArr2, "");
            AnalyticsDatabase_Impl.write(objArr2, "");
            System.arraycopy(objArr2, i2, objArr2, i2 + 1, size3 - i2);
        }
        this.elements[i2] = obj;
        this.count = size() + 1;
        return true;
    }

    public final boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Nulls every slot of the array, not just the used ones, then resets count; the array keeps
     * its length.
     */
    public final void clear() {
        Object[] objArr = this.elements;
        int length = objArr.length;
        AnalyticsDatabase_Impl.write(objArr, "");
        Arrays.fill(objArr, 0, length, (Object) null);
        this.count = 0;
    }

    public final boolean containsAll(Collection<?> collection) {
        AnalyticsDatabase_Impl.write(collection, "");
        Iterable iterable = collection;
        // An empty collection gives true; otherwise the first element not found by reference ends
        // the scan with false.
        if (!((iterable instanceof Collection) && ((Collection) iterable).isEmpty())) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final Iterator<T> iterator() {
        final class ElementIterator implements onResult, Iterator<T> {
            private int index;

            ElementIterator() {
            }

            public final boolean hasNext() {
                return this.index < SortedArraySet.this.size();
            }

            public final T next() {
                Object obj = SortedArraySet.this.elements[this.index];
                this.index++;
                AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(obj);
                return (T) obj;
            }

            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new ElementIterator();
    }

    public final boolean remove(Object obj) {
        // Null returns false without searching; a found element is removed by shifting the later
        // ones one slot left.
        if (obj == null) {
            return false;
        }
        int binarySearch = binarySearch(obj);
        if (binarySearch < 0) {
            return false;
        }
        // The last element needs no shift, because its slot is cleared by the steps below.
        if (binarySearch < size() - 1) {
            Object[] objArr = this.elements;
            int size = size();
            int i = binarySearch + 1;
            AnalyticsDatabase_Impl.write(objArr, "");
            AnalyticsDatabase_Impl.write(objArr, "");
            System.arraycopy(objArr, i, objArr, binarySearch, size - i);
        }
        // Once count drops, size() indexes the old last slot, which still holds a leftover
        // reference and is set to null.
        this.count = size() - 1;
        this.elements[size()] = null;
        return true;
    }

    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int size() {
        return this.count;
    }

    public final Object[] toArray() {
        return AnalyticsDatabase.IconCompatParcelizer(this);
    }

    public final <T> T[] toArray(T[] objArr) {
        AnalyticsDatabase_Impl.write(objArr, "");
        return (T[]) AnalyticsDatabase.read(this, objArr);
    }

    public final boolean contains(Object obj) {
        // Null is reported as absent without calling binarySearch.
        return (obj == null || binarySearch(obj) < 0) ? false : true;
    }

    /**
     * Returns the index of obj itself, or -(insertion point + 1) when it is absent; an equal hash
     * alone never counts as a match.
     */
    private final int binarySearch(Object obj) {
        int size = size() - 1;
        int hashOf = HashCodes.hashOf(obj);
        int i2 = 0;
        while (i2 <= size) {
            // The unsigned shift keeps the midpoint non-negative even if the sum of the bounds
            // overflows.
            int i3 = (i2 + size) >>> 1;
            Object obj2 = this.elements[i3];
            AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(obj2);
            int hashOf2 = HashCodes.hashOf(obj2);
            if (hashOf2 < hashOf) {
                i2 = i3 + 1;
            } else if (hashOf2 > hashOf) {
                size = i3 - 1;
            } else if (obj2 == obj) {
                return i3;
            } else {
                // Same hash: look for the same instance before, then after the match
                for (int i4 = i3 - 1; i4 >= 0; i4--) {
                    Object obj4 = this.elements[i4];
                    if (obj4 == obj) {
                        return i4;
                    }
                    if (HashCodes.hashOf(obj4) != hashOf) {
                        break;
                    }
                }
                // Example: with hashes [3,5,5,8] and a new instance whose hash is 5, midpoint 1
                // matches by hash only, slot 0 has hash 3, slot 2 is another instance and slot 3
                // has hash 8. The result is -4, so add inserts at slot 3, after the run of equal
                // hashes.
                int i = i3 + 1;
                int size2 = size();
                while (true) {
                    if (i >= size2) {
                        // Running off the end puts the insertion point at size(), after the last
                        // element.
                        i = size();
                        break;
                    }
                    Object obj3 = this.elements[i];
                    if (obj3 == obj) {
                        return i;
                    }
                    if (HashCodes.hashOf(obj3) != hashOf) {
                        break;
                    }
                    i++;
                }
                return -(i + 1);
            }
        }
        // The loop ends with i2 at the first slot whose hash is larger, which becomes the encoded
        // insertion point.
        return -(i2 + 1);
    }
}
