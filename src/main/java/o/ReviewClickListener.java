/*
 * Click listener that ignores the clicked view and passes the view captured at construction to
 * FileSystem.MediaBrowserCompat$CustomActionResultReceiver.
 */
package o;

import android.view.View;

public final class ReviewClickListener implements View.OnClickListener {
    private View view;

    public ReviewClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        FileSystem.MediaBrowserCompat$CustomActionResultReceiver(this.view);
    }
}
