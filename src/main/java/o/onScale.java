/*
 * Handles a dialog click. If the owner's presenter is pending, it dismisses the dialog, clears the
 * pending flag and resets the owner. It then dismisses the dialog whether or not the flag was set.
 */
package o;

import android.content.DialogInterface;

public final class onScale implements DialogInterface.OnClickListener {
    private SimpleTouchImageView$PrivateOnTouchListener owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SimpleTouchImageView$PrivateOnTouchListener listener = this.owner;
        if (listener.basePresenter.isPending()) {
            dialogInterface.dismiss();
            listener.basePresenter.setPending(false);
            listener.reset();
        }
        dialogInterface.dismiss();
    }

    public onScale(SimpleTouchImageView$PrivateOnTouchListener listener) {
        this.owner = listener;
    }
}
