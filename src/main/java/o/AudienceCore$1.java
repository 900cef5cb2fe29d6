/*
 * Click listener that ignores the clicked view and passes the analytics object captured at
 * construction to a static handler on its class.
 */
package o;

import android.view.View;

public final class AudienceCore$1 implements View.OnClickListener {
    private AudienceConstants$EventDataKeys$Analytics read;

    public AudienceCore$1(AudienceConstants$EventDataKeys$Analytics analytics) {
        read = analytics;
    }

    @Override
    public final void onClick(View view) {
        AudienceConstants$EventDataKeys$Analytics.MediaBrowserCompat$CustomActionResultReceiver(read);
    }
}
