/*
 * Click listener that ignores the clicked view and passes its stored ClickHandler to
 * ClickHandler.handleClick on each click.
 */
package o;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    private ClickHandler handler;

    public ItemClickListener(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        ClickHandler.handleClick(handler);
    }
}
