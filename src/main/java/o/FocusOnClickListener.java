/*
 * On click, resets the host's selection to position 0 and moves input focus to its inputView.
 */
package o;

import android.view.View;

public final class FocusOnClickListener implements View.OnClickListener {
    private ViewHost host;

    @Override
    public final void onClick(View view) {
        ViewHost viewHost = this.host;
        viewHost.setSelection(0);
        viewHost.inputView.requestFocus();
    }

    public FocusOnClickListener(ViewHost viewHost) {
        this.host = viewHost;
    }
}
