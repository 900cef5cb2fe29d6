/*
 * Forwards each view click to ClickTarget.handleClick with the target given at construction, and
 * ignores which view was clicked.
 */
package app;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    private ClickTarget height;

    public ClickForwarder(ClickTarget target) {
        this.height = target;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.handleClick(this.height);
    }
}
