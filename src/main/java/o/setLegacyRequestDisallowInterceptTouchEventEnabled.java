/*
 * Holds a flag that is true when the device runs API level 27 or higher.
 */
package o;

import android.os.Build;

public interface setLegacyRequestDisallowInterceptTouchEventEnabled {
    @Deprecated
    public static final boolean write = (Build.VERSION.SDK_INT >= 27);
}
