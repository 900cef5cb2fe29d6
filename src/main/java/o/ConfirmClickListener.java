/*
 * Dialog button listener that keeps one DialogHandler and, on every click, passes it and the
 * dialog to the static DialogHandler.handleClick, ignoring the button index.
 */
package o;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private DialogHandler handler;

    public ConfirmClickListener(DialogHandler handler) {
        this.handler = handler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        DialogHandler.handleClick(this.handler, dialog);
    }
}
