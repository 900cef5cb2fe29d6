/*
 * Dialog listener that, on any button click, passes its stored NoConnectionError and the clicked
 * dialog to a static NoConnectionError method; the button index is ignored.
 */
package o;

import android.content.DialogInterface;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    private NoConnectionError error;

    public ErrorDialogClickListener(NoConnectionError noConnectionError) {
        this.error = noConnectionError;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        NoConnectionError.RemoteActionCompatParcelizer(this.error, dialogInterface);
    }
}
