/*
 * Static helpers for sizing and searching primitive arrays, plus a null-tolerant equality test;
 * the sizing methods pick capacities whose byte size is a power of two less 12.
 */
package o;

public final class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Counts 4 bytes per element and picks the first 2^k - 12 (k from 4) that holds them, so n =
     * 10 gives 40 bytes, rounded up to 52, returning 13. The long version counts 8 per element.
     */
    public static int idealIntArraySize(int n) {
        int n2 = n << 2;
        for (int n3 = 4; n3 < 32; n3++) {
            int n4 = (1 << n3) - 12;
            if (n2 <= n4) {
                n2 = n4;
                break;
            }
        }
        return n2 / 4;
    }

    public static int idealLongArraySize(int n) {
        int n2 = n << 3;
        for (int n3 = 4; n3 < 32; n3++) {
            int n4 = (1 << n3) - 12;
            if (n2 <= n4) {
                n2 = n4;
                break;
            }
        }
        return n2 / 8;
    }

    public static boolean equal(Object object, Object object2) {
        return object == object2 || object != null && object.equals(object2);
    }

    /**
     * Searches only the first n slots, which must be sorted ascending, and returns the match index
     * or ~insertion point: key 4 in [1,3,5] gives ~2 = -3. The unsigned shift keeps the midpoint
     * from going negative when the sum overflows.
     */
    public static int binarySearchInt(int[] arrn, int n, int n2) {
        int n3 = n - 1;
        n = 0;
        do {
            if (n > n3) return ~n;
            int n4 = n + n3 >>> 1;
            int n5 = arrn[n4];
            if (n5 < n2) {
                n = n4 + 1;
                continue;
            }
            if (n5 > n2) {
                n3 = n4 - 1;
                continue;
            }
            return n4;
        } while (true);
    }

    public static int binarySearchLong(long[] arrl, int n, long l) {
        int n2 = n - 1;
        n = 0;
        do {
            if (n > n2) return ~n;
            int n3 = n + n2 >>> 1;
            long l2 = arrl[n3];
            if (l2 < l) {
                n = n3 + 1;
                continue;
            }
            if (l2 > l) {
                n2 = n3 - 1;
                continue;
            }
            return n3;
        } while (true);
    }
}
