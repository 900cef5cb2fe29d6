/*
 * Routes any click to ActionPanel.handleClick for the panel stored at construction.
 */
package o;

import android.view.View;

public final class ActionPanelClickListener implements View.OnClickListener {
    private ActionPanel callback;

    public ActionPanelClickListener(final ActionPanel callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view argument is not passed on.
        ActionPanel.handleClick(this.callback);
    }
}
