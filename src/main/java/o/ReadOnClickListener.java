/*
 * Stateless dialog click handler, shared as one instance, that forwards every click to
 * DialogActions.handleDialogClick.
 */
package o;

import android.content.DialogInterface;

public final class ReadOnClickListener implements DialogInterface.OnClickListener {

    public static final ReadOnClickListener INSTANCE = new ReadOnClickListener();

    private ReadOnClickListener() {
    }

    @Override // android.content.DialogInterface$OnClickListener
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Neither the dialog nor the button index is passed on.
        DialogActions.handleDialogClick();
    }
}
