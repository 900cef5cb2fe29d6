/*
 * Captures a dialog and its controller at construction and, once the dialog is shown, forwards
 * both to DialogController.handleShow rather than the alert variant.
 */
package o;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    private androidx.appcompat.app.AlertDialog dialog;
    private DialogController controller;

    public DialogShowListener(androidx.appcompat.app.AlertDialog alertDialog, DialogController dialogController) {
        this.dialog = alertDialog;
        this.controller = dialogController;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogController.handleShow(this.dialog, this.controller);
    }
}
