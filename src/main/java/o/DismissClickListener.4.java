/*
 * A stateless dialog click handler shared through one static instance; any button press passes the
 * dialog to DialogActions.onDialogClick.
 */
package o;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
    public static final DismissClickListener INSTANCE;

    private DismissClickListener() {}

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        DialogActions.onDialogClick(dialogInterface);
    }

    static {
        INSTANCE = new DismissClickListener();
    }
}
