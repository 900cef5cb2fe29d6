package o;

import android.content.DialogInterface;

public final class BinaryEncoder implements DialogInterface.OnClickListener {
    private DialogOwner target;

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
        DialogOwner.handleDialogClick(target);
    }

    public BinaryEncoder(DialogOwner target) {
        this.target = target;
    }
}
