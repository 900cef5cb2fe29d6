/*
 * View click listener that calls RetryDialog.onViewClick for the stored dialog on any tap.
 */
package o;

import android.view.View;

public final class SendSyncViewClickListener implements android.view.View.OnClickListener {
    private RetryDialog target;

    public SendSyncViewClickListener(RetryDialog retryDialog) {
        this.target = retryDialog;
    }

    @Override
    public final void onClick(View view) {
        RetryDialog.onViewClick(this.target);
    }
}
