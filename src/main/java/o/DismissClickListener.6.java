/*
 * A single stateless click listener, shared through INSTANCE, that hands the clicked dialog to
 * DialogButtonActions.onButtonClicked whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogButtonActions.onButtonClicked(dialogInterface);
    }
}
