/*
 * Picks a typeface loader by platform level. API 26 and up hand the whole request to
 * OreoFontLoader, while earlier levels load only from the request's path through LegacyFontLoader.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

public final class FontResolver {
    static final Typeface loadTypeface(FontRequest fontRequest, Context context) {
        Typeface loadTypeface;
        if (Build.VERSION.SDK_INT >= 26) {
            loadTypeface = OreoFontLoader.INSTANCE.loadTypeface(context, fontRequest);
        } else {
            // Below API 26 no part of the request other than path is read here.
            loadTypeface = LegacyFontLoader.loadFile(context, fontRequest.path);
            AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(loadTypeface);
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(loadTypeface, "");
        }
        return loadTypeface;
    }
}
