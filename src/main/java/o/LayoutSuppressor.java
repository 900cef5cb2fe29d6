/*
 * Turns layout suppression of a view group on or off across Android versions. API 29 and later
 * call suppressLayout directly. API 18 to 28 try it until the first NoSuchMethodError, which is
 * remembered in a static flag. Older versions delegate to a fallback.
 */
package o;

import android.os.Build;
import android.view.ViewGroup;

final class LayoutSuppressor {
    /**
     * Shared by all calls in the process; once it is false, calls on API 18 to 28 do nothing.
     */
    private static boolean suppressLayoutSupported = true;

    static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (Build.VERSION.SDK_INT >= 18) {
            // The method may be missing on these versions; stop trying once it fails.
            if (suppressLayoutSupported) {
                try {
                    group.suppressLayout(suppress);
                } catch (NoSuchMethodError e) {
                    suppressLayoutSupported = false;
                }

            }
        } else {
            LayoutSuppressionFallback.suppressLayout(group, suppress);
        }
    }
}
