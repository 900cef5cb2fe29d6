/*
 * View click listener that holds one ButtonHandler and, on every click, passes it to the static
 * ButtonHandler.handleClick, ignoring which view was clicked.
 */
package o;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    private ButtonHandler handler;

    public ButtonClickListener(ButtonHandler handler) {
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonHandler.handleClick(this.handler);
    }
}
