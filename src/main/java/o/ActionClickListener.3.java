/*
 * Forwards each click to the static ActionHandler.handle with the handler given at construction;
 * the clicked view is not used.
 */
package o;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private ActionHandler handler;

    public ActionClickListener(ActionHandler actionHandler) {
        this.handler = actionHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionHandler.handle(this.handler);
    }
}
