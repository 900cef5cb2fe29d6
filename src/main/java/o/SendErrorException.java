/*
 * Stateless dialog click listener shared as one instance; every click forwards the dialog to
 * HttpResponse.onDialogClick, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class SendErrorException implements DialogInterface.OnClickListener {
    public static final SendErrorException INSTANCE = new SendErrorException();

    private SendErrorException() {
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        HttpResponse.onDialogClick(dialogInterface);
    }
}
