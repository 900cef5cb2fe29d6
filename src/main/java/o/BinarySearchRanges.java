/*
 * Finds the range holding a value by character index, vertical position or line index, via binary
 * search over ranges sorted ascending without overlap; a range holds a value when start <= value <
 * end.
 */
package o;

import java.util.List;

// Each search returns the position of the range that contains the value,
// or -(insertion point + 1) when no range contains it.
public final class BinarySearchRanges {
    public static final int findByIndex(List<RangeInfo> list, int index) {
        NullChecks.checkParameterNotNull(list, "");
        int size = list.size();
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // Unsigned shift keeps the midpoint right even if low + high overflows.
            int mid = (low + high) >>> 1;
            RangeInfo range = list.get(mid);
            if (range.startIndex > index) {
                // size is reused as the comparison result: positive means the range is after the
                // value, negative before, zero holds it.
                size = 1;
            } else {
                size = range.endIndex <= index ? -1 : 0;
            }
            if (size < 0) {
                low = mid + 1;
            } else if (size <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // Example: ranges [0,5) and [5,9), index 7: mid 0 ends at 5 <= 7, so low becomes 1; mid 1
        // holds 7 and returns 1. Index 9 ends with low 2 and returns -3.
        return -(low + 1);
    }

    public static final int findByPosition(List<RangeInfo> list, float position) {
        NullChecks.checkParameterNotNull(list, "");
        int size = list.size();
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            RangeInfo range = list.get(mid);
            // Same half-open test, with top inclusive and bottom exclusive.
            if (range.top > position) {
                size = 1;
            } else {
                size = range.bottom <= position ? -1 : 0;
            }
            if (size < 0) {
                low = mid + 1;
            } else if (size <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int findByLineIndex(List<RangeInfo> list, int lineIndex) {
        NullChecks.checkParameterNotNull(list, "");
        // An empty list skips the loop and returns -1.
        int size = list.size();
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            RangeInfo range = list.get(mid);
            if (range.startLineIndex > lineIndex) {
                size = 1;
            } else {
                size = range.endLineIndex <= lineIndex ? -1 : 0;
            }
            if (size < 0) {
                low = mid + 1;
            } else if (size <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }
}
