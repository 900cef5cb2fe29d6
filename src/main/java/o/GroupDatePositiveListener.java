/*
 * Dialog click listener that passes the stored owner and the clicked dialog to
 * convertToGroupDate.MediaBrowserCompat$CustomActionResultReceiver; the which index is not used.
 */
package o;

import android.content.DialogInterface;

public final class GroupDatePositiveListener implements DialogInterface.OnClickListener {
    private convertToGroupDate owner;

    public GroupDatePositiveListener(convertToGroupDate owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        convertToGroupDate.MediaBrowserCompat$CustomActionResultReceiver(this.owner, dialog);
    }
}
