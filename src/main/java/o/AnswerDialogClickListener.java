/*
 * Turns a dialog button click into a call to AnswerDialog.handleDialogClick, passing the two
 * contexts, the message entry and the activity captured at construction. The dialog and the index
 * of the clicked button are not passed on, so every button of the dialog leads to the same
 * handling.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class AnswerDialogClickListener implements DialogInterface.OnClickListener
{
    private Context baseContext;
    private MessageManager$fetchMessages$1.Entry context;
    private Context dialogContext;
    private Activity activity;
    
    public AnswerDialogClickListener(final Context baseContext, final MessageManager$fetchMessages$1.Entry context, final Context dialogContext, final Activity activity) {
        this.baseContext = baseContext;
        this.context = context;
        this.dialogContext = dialogContext;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        AnswerDialog.handleDialogClick(this.baseContext, this.context, this.dialogContext, this.activity);
    }
}
