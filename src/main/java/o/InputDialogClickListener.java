/*
 * Forwards a dialog button click to InputDialog.handleDialogClick with the captured InputDialog
 * and the dialog, ignoring which button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class InputDialogClickListener implements DialogInterface.OnClickListener
{
    private InputDialog inputDialog;
    
    public InputDialogClickListener(final InputDialog inputDialog) {
        this.inputDialog = inputDialog;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        InputDialog.handleDialogClick(this.inputDialog, dialogInterface);
    }
}
