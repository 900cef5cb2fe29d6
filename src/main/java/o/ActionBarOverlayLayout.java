/*
 * Reports whether the device runs API level 23 or lower.
 */
package o;

import android.os.Build;

public class ActionBarOverlayLayout implements CompatibilityCheck {
    static boolean isLegacyApi() {
        return Build.VERSION.SDK_INT <= 23;
    }
}
