/*
 * Reads and writes fields of groups stored side by side in one flat int array, where a group's
 * base index is its address times five. The class also has a binary search over anchors sorted by
 * resolved location, and a mapping from kind codes to four categories. Each setter either writes
 * its field or, on a value out of range, reports a failed check and throws.
 */
package app;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;

// Each group occupies five ints; the second one keeps a count in its low 26 bits and flags above them.
public final class GroupArrayUtils {
    /**
     * The size goes into the fourth int of the group, slot 3. A negative size fails the check and
     * throws.
     */
    public static final void setSize(int[] groups, int address, int size) {
        if ((size >= 0 ? 1 : 0) != 0) {
            groups[(address * 5) + 3] = size;
            return;
        }
        CheckFailures.fail("Check failed".toString());
        throw new KotlinNothingValueException();
    }

    // Binary search by location; returns -(insertion point + 1) when nothing matches.
    static final int searchAnchors(ArrayList<SlotAnchor> anchors, int location, int effectiveSize) {
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midLocation = anchors.get(mid).location;
            // A negative stored location is shifted by effectiveSize before comparing, so -2 with
            // effectiveSize 10 compares as 8. The list must be sorted by these shifted values for
            // the search to hold.
            if (midLocation < 0) {
                midLocation += effectiveSize;
            }
            int comparison = IntComparison.compare(midLocation, location);
            if (comparison < 0) {
                low = mid + 1;
            } else if (comparison <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // With anchors at 2, 5 and 9 and a search for 6: low becomes 2 after mid 1, high becomes 1
        // after mid 2, and the result is -3.
        return -(low + 1);
    }

    static final void setNodeCount(int[] groups, int address, int count) {
        // 67108863 is 2^26 - 1, so counts from 0 to 67108862 fit, and 67108863 itself is rejected.
        if ((count >= 0 && count < 67108863 ? 1 : 0) != 0) {
            int index = (address * 5) + 1;
            // The mask keeps the flag bits above bit 25 and replaces only the 26-bit count.
            groups[index] = (count & 67108863) | (groups[index] & -67108864);
            return;
        }
        CheckFailures.fail("Check failed".toString());
        throw new KotlinNothingValueException();
    }

    /**
     * Bit 26 (67108864) of slot 1 is the lowest bit above the count, so toggling it never changes
     * the count.
     */
    public static final void setFlag(int[] groups, int address, boolean enabled) {
        int index = (address * 5) + 1;
        if (enabled) {
            groups[index] = groups[index] | 67108864;
        } else {
            groups[index] = groups[index] & -67108865;
        }
    }

    /**
     * Kind 0 maps to 0; kinds 1, 2 and 4 map to 1; kinds 3, 5 and 6 map to 2; every other kind,
     * negatives included, maps to 3.
     */
    static final int categoryOf(int kind) {
        int category;
        switch (kind) {
            case 0:
                category = 0;
                break;
            case 1:
            case 2:
            case 4:
                category = 1;
                break;
            case 3:
            case 5:
            case 6:
                category = 2;
                break;
            default:
                category = 3;
                break;
        }
        return category;
    }
}
