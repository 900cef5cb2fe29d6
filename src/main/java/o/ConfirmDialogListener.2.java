/*
 * A single shared, stateless dialog button listener that passes the dialog to
 * ConfirmDialogHandler.handle, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public static final ConfirmDialogListener INSTANCE = new ConfirmDialogListener();

    private ConfirmDialogListener() {}

    public final void onClick(DialogInterface dialog, int which) {
        ConfirmDialogHandler.handle(dialog);
    }
}
