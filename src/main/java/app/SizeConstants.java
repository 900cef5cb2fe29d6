/*
 * Holds a shared Size comparator, a default 320 by 240 size, and a per-instance SizeWorkaround
 * fetched from DeviceWorkarounds.
 */
package app;

import java.util.Comparator;

public final class SizeConstants {
    public static final Comparator<android.util.Size> SIZE_COMPARATOR = new SizeComparator();
    public static final android.util.Size DEFAULT_SIZE = new android.util.Size(320, 240);
    public final SizeWorkaround holder = DeviceWorkarounds.get(SizeWorkaround.class);
}
