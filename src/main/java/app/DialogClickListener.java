/*
 * Stateless, shared click handler that dismisses the clicked dialog whatever button index arrives;
 * callers use INSTANCE because the constructor is private.
 */
package app;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener INSTANCE = new DialogClickListener();

    private DialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper.dismiss(dialogInterface);
    }
}
