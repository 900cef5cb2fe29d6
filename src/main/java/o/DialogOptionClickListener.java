/*
 * Routes dialog item clicks to the owner: index 0 calls onFirstOption and index 1 calls
 * onSecondOption.
 */
package o;

import android.content.DialogInterface;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    private DialogOptionsOwner drawable;

    public DialogOptionClickListener(DialogOptionsOwner drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogOptionsOwner owner = this.drawable;
        // Any other value, such as the negative button constants of DialogInterface, does nothing.
        if (i == 0) {
            owner.onFirstOption();
        }
        if (i == 1) {
            owner.onSecondOption();
        }
    }
}
