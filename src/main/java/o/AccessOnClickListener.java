/*
 * Dismisses the clicked dialog through the app's dialog helper; one stateless instance is shared
 * by every caller.
 */
package o;

import android.content.DialogInterface;

public final class AccessOnClickListener implements DialogInterface.OnClickListener {

    public static final AccessOnClickListener INSTANCE = new AccessOnClickListener();

    private AccessOnClickListener() {
    }

    @Override // android.content.DialogInterface$OnClickListener
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The button index is ignored, so any button press dismisses the dialog.
        app.DialogHelper.dismiss(dialogInterface);
    }
}
