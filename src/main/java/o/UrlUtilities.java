package o;

import android.content.DialogInterface;

// Forwards a dialog button click to the owning screen.
public final class UrlUtilities implements DialogInterface.OnClickListener {

    private DialogOwner owner;

    public UrlUtilities(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogOwner.handleDialogClick(this.owner, dialog);
    }
}
