/*
 * Handles a view click by passing the ClickSource given at construction to
 * ClickSource.handleClick. The clicked View is not forwarded.
 */
package o;

import android.view.View;

final class ClickSourceListener implements View.OnClickListener {
    private ClickSource source;

    public ClickSourceListener(ClickSource source) {
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        ClickSource.handleClick(this.source);
    }
}
