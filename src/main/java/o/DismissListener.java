/*
 * Dialog click listener shared as one stateless instance; any button press, whatever its index,
 * just calls TypeEncoder.handleDialogClick with no arguments.
 */
package o;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TypeEncoder.handleDialogClick();
    }
}
