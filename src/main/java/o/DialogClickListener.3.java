/*
 * Dialog click listener that forwards every click to a static handler on the host given at
 * construction.
 */
package o;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    private DialogHost owner;

    public DialogClickListener(DialogHost owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is dropped; only the host and dialog are passed on.
        DialogHost.onDialogClick(owner, dialog);
    }
}
