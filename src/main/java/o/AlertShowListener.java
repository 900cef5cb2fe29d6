/*
 * Holds an alert dialog and its controller from construction, and when the dialog appears passes
 * both to DialogController.handleAlertShow so the controller can act on the visible dialog.
 */
package o;

import android.content.DialogInterface;

public final class AlertShowListener implements DialogInterface.OnShowListener {
    private androidx.appcompat.app.AlertDialog dialog;
    private DialogController controller;

    public AlertShowListener(androidx.appcompat.app.AlertDialog alertDialog, DialogController dialogController) {
        this.dialog = alertDialog;
        this.controller = dialogController;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogController.handleAlertShow(this.dialog, this.controller);
    }
}
