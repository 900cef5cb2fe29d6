/*
 * Dialog click listener that ignores which dialog and button were clicked and passes each click to
 * DialogClickDelegate.handleClick with the delegate given at construction.
 */
package app;

import android.content.DialogInterface;

public final class ClickForwarder implements DialogInterface.OnClickListener {
    private DialogClickDelegate delegate;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogClickDelegate.handleClick(this.delegate);
    }

    public ClickForwarder(DialogClickDelegate dialogClickDelegate) {
        this.delegate = dialogClickDelegate;
    }
}
