/*
 * Keeps a binary min-heap of int keys in which each entry also has an id. heapToId maps heap slots
 * to ids and idToHeap maps ids back to slots, and swap moves keys and ids together so the two maps
 * stay inverse.
 */
package o;

public final class IntIndexHeap {
    int count;
    int firstFreeId;
    int[] heapToId = new int[16];
    int[] idToHeap;
    int[] keys = new int[16];

    public IntIndexHeap() {
        int[] iArr = new int[16];
        // Unused slots link to the next free id.
        for (int i = 0; i < 16; i++) {
            iArr[i] = i + 1;
        }
        this.idToHeap = iArr;
    }

    final void siftUp(int i) {
        int[] iArr = this.keys;
        int i2 = iArr[i];
        while (i > 0) {
            // Parent of slot i: slot 4 gives ((5>>1)-1) = 1. The climb stops once the parent key
            // is not larger.
            int i3 = ((i + 1) >> 1) - 1;
            if (iArr[i3] <= i2) {
                return;
            }
            swap(i3, i);
            i = i3;
        }
    }

    final void swap(int i, int i2) {
        int[] iArr = this.keys;
        int[] iArr2 = this.heapToId;
        int[] iArr3 = this.idToHeap;
        int i3 = iArr[i];
        iArr[i] = iArr[i2];
        iArr[i2] = i3;
        int i4 = iArr2[i];
        iArr2[i] = iArr2[i2];
        iArr2[i2] = i4;
        iArr3[iArr2[i]] = i;
        iArr3[iArr2[i2]] = i2;
    }
}
