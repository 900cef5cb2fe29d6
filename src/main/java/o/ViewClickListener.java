/*
 * Click listener that always forwards the view given at construction to ViewClickHandler, ignoring
 * the clicked view.
 */
package o;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    private View view;

    public ViewClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ViewClickHandler.handleClick(this.view);
    }
}
