/*
 * Shared, stateless dialog-button handler that dismisses the dialog whichever button was pressed.
 * Callers use INSTANCE because the constructor is private.
 */
package o;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int forcing) {
        dialog.dismiss();
    }
}
