/*
 * Forwards each click to the static ClickableLayout.onLayoutClicked, passing the layout captured
 * at construction rather than the clicked view.
 */
package app;

import android.view.View;

public final class ClickableLayoutListener implements View.OnClickListener {
    private ClickableLayout layout;

    public ClickableLayoutListener(ClickableLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        ClickableLayout.onLayoutClicked(this.layout);
    }
}
