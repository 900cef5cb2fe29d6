/*
 * Orders android.util.Size values by area, smallest first, through one shared instance.
 */
package o;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    public static final SizeAreaComparator INSTANCE;

    static {
        SizeAreaComparator comparator;
        comparator = new SizeAreaComparator();
        INSTANCE = comparator;
    }

    private SizeAreaComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        android.util.Size size1;
        android.util.Size size2;
        size1 = (android.util.Size) o1;
        size2 = (android.util.Size) o2;
        // Areas are computed as long so width times height cannot overflow int, and signum yields
        // -1, 0 or 1, e.g. 640x480 against 320x240 gives 1; non-Size arguments throw
        // ClassCastException.
        return Long.signum(((long) size1.getWidth() * size1.getHeight()) - ((long) size2.getWidth() * size2.getHeight()));
    }
}
