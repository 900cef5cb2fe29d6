package o;

import android.content.DialogInterface;

public final class BasicNetwork implements DialogInterface.OnClickListener {
    public final static BasicNetwork INSTANCE = new BasicNetwork();

    private BasicNetwork() {
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialogInterface The dialog that received the click.
     * @param i The button that was clicked (e.g.
     *            {@link DialogInterface#BUTTON1}) or the position
     *            of the item clicked.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BasicAsyncNetwork$InvokeRetryPolicyTask.handleDialogClick();
    }
}
