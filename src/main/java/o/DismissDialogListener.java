/*
 * A stateless dialog button listener, shared as one singleton instance, that only dismisses the
 * dialog whose button was clicked.
 */
package o;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RewardCardsFragment.dismissDialog(dialog);
    }
}
