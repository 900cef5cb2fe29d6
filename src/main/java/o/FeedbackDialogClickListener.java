/*
 * Dialog click listener that passes its captured FeedbackDialog and the clicked dialog to
 * FeedbackDialog.onDialogClicked. The index of the pressed button is not used.
 */
package o;

import android.content.DialogInterface;

public final class FeedbackDialogClickListener implements DialogInterface.OnClickListener {
    private FeedbackDialog throttleSharedPrefs;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FeedbackDialog.onDialogClicked(this.throttleSharedPrefs, dialogInterface);
    }

    public FeedbackDialogClickListener(FeedbackDialog feedbackDialog) {
        this.throttleSharedPrefs = feedbackDialog;
    }
}
