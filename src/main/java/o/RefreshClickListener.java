/*
 * Click listener that calls refresh on the Refreshable it was built with each time the view is
 * clicked.
 */
package o;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    private Refreshable target;

    public RefreshClickListener(Refreshable target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.target.refresh();
    }
}
