/*
 * Stateless dialog button listener with one shared static instance; any click, whatever the dialog
 * or button index, just calls RewardsTileFragment.ensureViewModelStore().
 */
package o;

import android.content.DialogInterface;

public final class RatingDialogInteractionClickListener implements DialogInterface.OnClickListener {
    /**
     * Built once in the static block, and the constructor is private, so this is the only
     * instance.
     */
    public static final RatingDialogInteractionClickListener INSTANCE;

    private RatingDialogInteractionClickListener() {
    }

    static {
        RatingDialogInteractionClickListener ratingDialogInteractionClickListener = new RatingDialogInteractionClickListener();
        INSTANCE = ratingDialogInteractionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RewardsTileFragment.ensureViewModelStore();
    }
}
