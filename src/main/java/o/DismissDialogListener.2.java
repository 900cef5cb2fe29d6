/*
 * A single shared, stateless dialog button listener that passes the dialog to
 * DismissDialogHandler.handle, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {}

    public final void onClick(DialogInterface dialog, int which) {
        DismissDialogHandler.handle(dialog);
    }
}
