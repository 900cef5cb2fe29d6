/*
 * Forwards an alert dialog's show event to DialogShowActions.onDialogShown, passing the dialog
 * captured at construction rather than the callback's argument.
 */
package o;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    private android.app.AlertDialog dialog;

    public DialogShowListener(android.app.AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogShowActions.onDialogShown(this.dialog);
    }
}
