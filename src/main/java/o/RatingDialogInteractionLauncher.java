/*
 * Shared dialog listener that hands the clicked dialog to RewardsTileFragment.onDialogClick and
 * ignores the button index.
 */
package o;

import android.content.DialogInterface;

public final class RatingDialogInteractionLauncher implements DialogInterface.OnClickListener {
    /**
     * The only instance, created in the static block because the constructor is private.
     */
    public static final RatingDialogInteractionLauncher INSTANCE;

    private RatingDialogInteractionLauncher() {
    }

    static {
        RatingDialogInteractionLauncher ratingDialogInteractionLauncher = new RatingDialogInteractionLauncher();
        INSTANCE = ratingDialogInteractionLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RewardsTileFragment.onDialogClick(dialogInterface);
    }
}
