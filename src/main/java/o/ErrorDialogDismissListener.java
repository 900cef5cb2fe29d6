/*
 * A shared listener that passes the dialog to DialogHelper.dismiss on any button click, whatever
 * the button index. The private constructor leaves INSTANCE as the only instance created here.
 */
package o;

import android.content.DialogInterface;

public final class ErrorDialogDismissListener implements DialogInterface.OnClickListener {
    public static final ErrorDialogDismissListener INSTANCE = new ErrorDialogDismissListener();

    private ErrorDialogDismissListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        app.DialogHelper.dismiss(dialogInterface);
    }
}
