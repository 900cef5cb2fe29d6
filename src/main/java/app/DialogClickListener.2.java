/*
 * Dialog click listener that passes every click, whatever the button or dialog, to
 * DialogOwner.handleClick with the owner stored at construction.
 */
package app;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private DialogOwner owner;

    public DialogClickListener(final DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, int which) {
        DialogOwner.handleClick(this.owner);
    }
}
