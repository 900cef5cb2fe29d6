/*
 * Handles the unlink dialog's cancel button: it closes the dialog and re-enables the fragment's
 * add-card menu item without calling the presenter.
 */
package o;

import android.content.DialogInterface;

public final class UnlinkCancelListener implements DialogInterface.OnClickListener {
    private RewardCardsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RewardCardsFragment fragment = this.fragment;
        dialog.dismiss();
        fragment.addCardItem.setEnabled(true);
    }

    public UnlinkCancelListener(RewardCardsFragment fragment) {
        this.fragment = fragment;
    }
}
