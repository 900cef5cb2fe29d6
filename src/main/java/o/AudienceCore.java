/*
 * Click listener that ignores the clicked view and passes the captured analytics object to that
 * class's static IconCompatParcelizer.
 */
package o;

import android.view.View;

public final class AudienceCore implements View.OnClickListener {
    private AudienceConstants$EventDataKeys$Analytics write;

    public AudienceCore(AudienceConstants$EventDataKeys$Analytics analytics) {
        write = analytics;
    }

    @Override
    public final void onClick(View view) {
        AudienceConstants$EventDataKeys$Analytics.IconCompatParcelizer(write);
    }
}
