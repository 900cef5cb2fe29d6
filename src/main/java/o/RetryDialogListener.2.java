/*
 * Dialog button listener tied to one DialogHost; a click on any button hands that host and the
 * dialog to DialogHost.retry.
 */
package o;

import android.content.DialogInterface;

public final class RetryDialogListener implements DialogInterface.OnClickListener
{
    private DialogHost downloader;

    public RetryDialogListener(final DialogHost downloader)
    {
        this.downloader = downloader;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        DialogHost.retry(downloader, dialog);
    }
}
