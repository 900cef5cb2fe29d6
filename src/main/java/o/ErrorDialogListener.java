/*
 * Dialog-button handler that, whichever button is pressed, calls ApiPresenterBase.dismissError
 * with the presenter it was given at construction.
 */
package o;

import android.content.DialogInterface;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    private ApiPresenterBase presenter;

    public ErrorDialogListener(ApiPresenterBase presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiPresenterBase.dismissError(this.presenter);
    }
}
