/*
 * Click listener that keeps an ActionHandler and a position from construction and passes both to
 * the static ActionHandler.handleClick on each click.
 */
package o;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    private ActionHandler handler;
    private int position;

    public PositionClickListener(ActionHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ActionHandler.handleClick(this.handler, this.position);
    }
}
