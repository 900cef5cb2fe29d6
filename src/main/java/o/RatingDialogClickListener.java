/*
 * Singleton dialog click listener that passes only the dialog to a static handler, so every button
 * gets the same handling.
 */
package o;

import android.content.DialogInterface;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {
    public static final RatingDialogClickListener INSTANCE = new RatingDialogClickListener();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private RatingDialogClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        RatingDialogFragment$special$$inlined$viewModels$default$2.onDialogClick(dialogInterface);
    }
}
