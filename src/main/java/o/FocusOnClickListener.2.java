/*
 * Click handler that resets its FocusHost's state to 0 and then moves focus to the host's
 * focusView.
 */
package o;

import android.view.View;

public final class FocusOnClickListener implements View.OnClickListener {
    private FocusHost host;

    @Override
    public final void onClick(View v) {
        FocusHost host = this.host;
        host.setState(0);
        host.focusView.requestFocus();
    }

    public FocusOnClickListener(FocusHost host) {
        this.host = host;
    }
}
