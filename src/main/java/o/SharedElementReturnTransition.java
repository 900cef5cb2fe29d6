/*
 * Stores one View under the marker type after passing it to AnalyticsDatabase_Impl.write with an
 * empty string.
 */
package o;

import android.view.View;

public final class SharedElementReturnTransition implements SharedElementEnterTransition {
    private final View view;

    public SharedElementReturnTransition(View view2) {
        AnalyticsDatabase_Impl.write(view2, "");
        this.view = view2;
    }
}
