package o;

import android.content.DialogInterface;

/**
 * Holds no state, so the one shared INSTANCE serves every dialog. The button index is ignored.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper.dismiss(dialogInterface);
    }
}
