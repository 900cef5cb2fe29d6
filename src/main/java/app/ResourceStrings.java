/*
 * Looks up a string resource by id through the given scope and returns it, after an optional trace
 * check.
 */
package app;

import o.AnalyticsDatabase_Impl;
import o.blocksInteractionBelow;
import o.onStopNestedScroll;
import o.removePreDrawListener;
import o.smoothScrollToPosition;

public final class ResourceStrings {
    public static final String read(int resId, onStopNestedScroll scope) {
        blocksInteractionBelow tracer = removePreDrawListener.IconCompatParcelizer;
        if (tracer != null) {
            if (tracer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("androidx.compose.ui.res.stringResource (StringResources.android.kt:33)", "");
            }
        }

        // The scope is turned into an object whose getString(resId) supplies the text, and that
        // text is returned as fetched.
        String string = smoothScrollToPosition.IconCompatParcelizer(scope).getString(resId);
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(string, "");
        return string;
    }
}
