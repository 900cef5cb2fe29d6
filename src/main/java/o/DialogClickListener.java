/*
 * A stateless click listener, shared through INSTANCE, that dismisses whichever dialog was clicked
 * via app.DialogHelper.dismiss, whatever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener INSTANCE = new DialogClickListener();

    private DialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        app.DialogHelper.dismiss(dialogInterface);
    }
}
