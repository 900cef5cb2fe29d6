/*
 * Dialog click listener that calls RetryDialog.onDialogClick for the stored dialog, whichever
 * button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class SendSyncClickListener implements android.content.DialogInterface.OnClickListener {
    private RetryDialog target;

    public SendSyncClickListener(RetryDialog retryDialog) {
        this.target = retryDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RetryDialog.onDialogClick(this.target);
    }
}
