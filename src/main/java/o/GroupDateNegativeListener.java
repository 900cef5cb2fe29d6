/*
 * Dialog click listener that forwards each click, with the stored owner and the dialog, to
 * convertToGroupDate.RemoteActionCompatParcelizer, ignoring which button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class GroupDateNegativeListener implements DialogInterface.OnClickListener {
    private convertToGroupDate owner;

    public GroupDateNegativeListener(convertToGroupDate owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        convertToGroupDate.RemoteActionCompatParcelizer(this.owner, dialog);
    }
}
