/*
 * Handles the unlink dialog's confirm button by telling the fragment's presenter that the unlink
 * was confirmed, then closes the dialog and re-enables the add-card menu item.
 */
package o;

import android.content.DialogInterface;

public final class UnlinkConfirmListener implements DialogInterface.OnClickListener {
    private RewardCardsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RewardCardsFragment fragment = this.fragment;
        ((SystemPresenter) fragment.getBasePresenter()).onUnlinkConfirmed();
        dialog.dismiss();
        fragment.addCardItem.setEnabled(true);
    }

    public UnlinkConfirmListener(RewardCardsFragment fragment) {
        this.fragment = fragment;
    }
}
