/*
 * Maps keys, matched by identity, to collections of values, and keeps live entries ordered by
 * KeyHashes.hashOf so lookups can use binary search. hashes is an ordering of storage slots: its
 * first size positions point to live slots in hash order, and the rest hold free slot ids. Entries
 * are read as keys[hashes[i]] and values[hashes[i]]. Freed slots keep their value collection, and
 * getOrCreate reuses it.
 */
package o;

import java.util.Arrays;

public final class ObjectMultiMap<T> {
	public int size;
	public int[] hashes = new int[50];
	public Object[] keys;
	public ValueCollection<T>[] values;

	public ObjectMultiMap() {
		int[] indices = hashes;

		int i = 0;
		int length = indices.length;
		while (i < length) {
			// Starts as the identity order, so hashes[i] == i and every slot is free.
			indices[i] = i++;
		}

		keys = new Object[50];
		values = new ValueCollection[50];
	}

	public final ValueCollection<T> getOrCreate(Object key) {
		int indexOfKey;
		int index;
		ValueCollection<T> collection;
		int size = this.size;

		if (size > 0) {
			indexOfKey = indexOf(key);
			if (indexOfKey >= 0) {
				collection = values[hashes[indexOfKey]];
				return collection;
			}
		} else {
			indexOfKey = -1;
		}

		// Turns indexOf's -(p + 1) back into p; for example -3 gives insertion point 2, and an
		// empty map gives 0.
		index = indexOfKey + 1;
		int insertionPoint = -index;

		if (size < hashes.length) {
			int slot = hashes[size];
			keys[slot] = key;
			collection = values[slot];
			if (collection == null) {
				collection = new ValueCollection<>();
				values[slot] = collection;
			}

			if (insertionPoint < this.size) {
				int[] indices = hashes;
				int[] tmp = indices;
				int srcStart = insertionPoint;
				int destStart = insertionPoint + 1;
				// Shifts live entries at the insertion point right by one; this overwrites
				// hashes[size], which is why slot was read first.
				System.arraycopy(tmp, srcStart, tmp, destStart, this.size - insertionPoint);
			}

			hashes[insertionPoint] = slot;
			this.size++;
			return collection;
		}

		// Full: every current slot is live, so slot id size is new; capacity doubles, for example
		// from 50 to 100.
		int newCapacity = hashes.length << 1;

		values = Arrays.copyOf(values, newCapacity);

		collection = new ValueCollection<>();
		values[size] = collection;

		keys = Arrays.copyOf(keys, newCapacity);
		keys[size] = key;

		int[] newOrder = new int[newCapacity];

		// Initialize the new slots.
		for (int i = size + 1; i < newCapacity; i++) {
			newOrder[i] = i;
		}

		if (insertionPoint < this.size) {
			int[] originalOrder = hashes;
			int srcStart = insertionPoint;
			int destStart = insertionPoint + 1;
			System.arraycopy(originalOrder, srcStart, newOrder, destStart, this.size - insertionPoint);
		}

		newOrder[insertionPoint] = size;

		if (insertionPoint > 0) {
			int[] originalOrder = hashes;
			System.arraycopy(originalOrder, 0, newOrder, 0, insertionPoint);
		}

		hashes = newOrder;
		this.size++;
		return collection;
	}

	public final void clear() {
		int valuesSize = values.length - 1;

		if (valuesSize >= 0) {
			int index = 0;
			do {
				ValueCollection<T> valueObject = values[index];
				if (valueObject != null) {
					valueObject.clear();
				}

				hashes[index] = index;
				keys[index] = null;

				if (index == valuesSize) break;

				index++;
			} while (true);
		}

		size = 0;
	}


	public final boolean remove(Object key, T value) {
		int index = indexOf(key);
		if (index >= 0) {
			int slot = hashes[index];
			ValueCollection<T> collection = values[slot];
			if (collection == null) {
				return false;
			}

			boolean removed = collection.remove(value);
			if (collection.size() == 0) {
				if (index + 1 < size) {
					int[] indices = hashes;
					int[] tmpIndices = indices;
					// Closes the gap in the live ordering and parks the freed slot id just past
					// the end, keeping hashes an ordering of all slots.
					System.arraycopy(indices, index + 1, tmpIndices, index, size - (index + 1));
				}

				hashes[size - 1] = slot;
				keys[slot] = null;
				size--;
			}

			return removed;
		}

		return false;
	}


	public final void removeValue(T value) {
		int originalSize = size;

		int newSize = 0;
		int index = 0;
		do {

			if (index >= originalSize) {
				break;
			}
			int slot = hashes[index];
			ValueCollection<T> collection = values[slot];

			collection.remove(value);
			if (collection.size() > 0) {
				// Swaps kept slots forward, so non-empty entries stay in hash order at the front
				// and emptied slot ids collect behind them.
				if (newSize != index) {
					int[] indices = hashes;
					int tempSlot = indices[newSize];
					indices[newSize] = slot;
					hashes[index] = tempSlot;
				}

				newSize++;
			}
			index++;
		} while (true);
		for (int i = newSize; i < originalSize; i++) {
			keys[hashes[i]] = null;
		}

		size = newSize;
	}

	public final int indexOf(Object key) {
		int keyHash = KeyHashes.hashOf(key);

		int low = 0;
		int high = size - 1;

		while (low <= high) {
			// + binds tighter than >>>, so this is (low + high) >>> 1, which stays correct even if
			// the sum overflows int.
			int mid = low + high >>> 1;
			Object midKey = keys[hashes[mid]];

			int midHash = KeyHashes.hashOf(midKey);

			if (midHash < keyHash) {
				low = mid + 1;
			} else if (midHash > keyHash) {
				high = mid - 1;
			} else {
				// Keys match only by identity; an equal-hash but different object sends the search
				// into the run of colliding hashes.
				return key == midKey ? mid : indexOfCollision(mid, key, keyHash);
			}
		}

		return -(low + 1); // Insertion point.
	}

	private final int indexOfCollision(int index, Object key, int hash) {
		for (int i = index - 1; i >= 0; i--) {
			Object keyCurrent = keys[hashes[i]];
			if (keyCurrent == key) {
				return i;
			}

			if (KeyHashes.hashOf(keyCurrent) != hash) {
				break;
			}
		}

		// Then scan right; reaching a different hash or the end yields -(i + 1), an insertion
		// point after the run.
		int initialIndex = index + 1;

		int length = size;
		int[] hashesCopy = hashes;

		int i = initialIndex < length ? initialIndex : (length - 1);
		while (i < length) {
			Object keyCurrent = keys[hashesCopy[i]];
			if (keyCurrent != key) {
				if (KeyHashes.hashOf(keyCurrent) != hash) {
					return -(i + 1);
				}

				i++;
				continue;
			}

			return i;
		}

		return -(i + 1);
	}
}
