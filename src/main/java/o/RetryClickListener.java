/*
 * Dialog button listener that calls DialogActions.handleDialogClick for any button, passing on
 * neither the dialog nor the button index.
 */
package o;

import android.content.DialogInterface;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, and the private constructor makes this the only instance.
     */
    public static final RetryClickListener INSTANCE = new RetryClickListener();

    private RetryClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogActions.handleDialogClick();
    }
}
