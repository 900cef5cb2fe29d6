/*
 * Singleton dialog button listener that hands the dialog to
 * EdgeJson$Response$Error.handleDialogClick on every click, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class EdgeDialogClickListener implements DialogInterface.OnClickListener {
    public static final EdgeDialogClickListener INSTANCE = new EdgeDialogClickListener();

    private EdgeDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EdgeJson$Response$Error.handleDialogClick(dialogInterface);
    }
}
