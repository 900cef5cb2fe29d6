/*
 * Retry handler for a dialog button: it dismisses the dialog first, then passes a RetryAction
 * built on the same ConnectivityPresenter to that presenter's doIfHasInternetConnectivity.
 */
package o;

import android.content.DialogInterface;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    private ConnectivityPresenter presenter;

    @Override
    public final void onClick(DialogInterface dialog, int forcing) {
        ConnectivityPresenter it = this.presenter;

        dialog.dismiss();
        it.doIfHasInternetConnectivity(new RetryAction(it));
    }

    public RetryDialogListener(ConnectivityPresenter presenter) {
        this.presenter = presenter;
    }
}
