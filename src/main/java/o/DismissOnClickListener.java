/*
 * A shared listener that hands the dialog to DialogHelper.dismiss on any button click, whatever
 * the button index. The private constructor leaves INSTANCE as the only instance created here.
 */
package o;

import android.content.DialogInterface;

import app.DialogHelper;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    private DismissOnClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper.dismiss(dialogInterface);
    }
}
