/*
 * Dialog button listener bound to one DialogHost; any button click passes that host and the
 * clicked dialog to DialogHost.confirm.
 */
package o;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener
{
    private DialogHost downloader;

    public ConfirmDialogListener(final DialogHost downloader)
    {
        this.downloader = downloader;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        DialogHost.confirm(downloader, dialog);
    }
}
