/*
 * Click listener that passes its stored flag, host and view to ViewToggleHost.applyState, ignoring
 * the view it receives.
 */
package o;

import android.view.View;

public final class ViewToggleListener implements View.OnClickListener {
    private boolean enabled;
    private ViewToggleHost host;
    private View view;

    public ViewToggleListener(boolean enabled, ViewToggleHost host, View view) {
        this.enabled = enabled;
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ViewToggleHost.applyState(enabled, this.host, this.view);
    }
}
