/*
 * Dialog button listener that forwards the dialog to DialogOwner.access$3300, whichever button was
 * pressed.
 */
package o;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogOwner.access$3300(dialogInterface);
    }
}
