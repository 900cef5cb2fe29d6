/*
 * Shared dialog click listener that dismisses the dialog through DialogHelper, whichever button
 * was pressed.
 */
package app;

import android.content.DialogInterface;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public static final DialogClickHandler INSTANCE = new DialogClickHandler();

    private DialogClickHandler() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHelper.dismiss(dialogInterface);
    }
}
