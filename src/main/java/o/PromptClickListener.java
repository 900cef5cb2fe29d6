/*
 * Single-instance dialog click listener: a press on any button calls
 * FeedbackDialog.onPromptClicked, with the dialog and the button index ignored.
 */
package o;

import android.content.DialogInterface;

public final class PromptClickListener implements DialogInterface.OnClickListener {
    public static final PromptClickListener INSTANCE = new PromptClickListener();

    private PromptClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FeedbackDialog.onPromptClicked();
    }
}
