/*
 * Dialog button listener shared through one instance; whichever button is pressed, the dialog goes
 * to DialogHost.cancel.
 */
package o;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener
{
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    private CancelDialogListener() {}

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        DialogHost.cancel(dialog);
    }
}
