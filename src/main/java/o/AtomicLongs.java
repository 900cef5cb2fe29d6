/*
 * Compare-and-set retry loops that add to or subtract from an AtomicLong, leaving Long.MAX_VALUE
 * untouched as an unbounded value.
 */
package o;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongs {
    /**
     * Returns the prior value; a sum that wraps negative is clamped, so MAX_VALUE-1 plus 5 stores
     * MAX_VALUE.
     */
    public static long addCapped(AtomicLong atomicLong, long n) {
        long current;
        long next;
        while (true) {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current + n;
            // overflow saturates at Long.MAX_VALUE
            if (next < 0) {
                next = Long.MAX_VALUE;
            }
            if (atomicLong.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * Returns the new value; 3 minus 5 reports -2 to ErrorHandler and stores 0.
     */
    public static long subtractCapped(AtomicLong atomicLong, long n) {
        while (true) {
            long current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = current - n;
            if (next < 0) {
                ErrorHandler.onError(new IllegalStateException("More produced than requested: " + next));
                next = 0L;
            }
            if (atomicLong.compareAndSet(current, next)) {
                return next;
            }
        }
    }
}
