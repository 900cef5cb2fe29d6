/*
 * Dialog click listener that calls SetInvalidKt.read with its stored target, whichever button was
 * pressed.
 */
package o;

import android.content.DialogInterface;

public final class ListViewItem implements DialogInterface.OnClickListener {
    private SetInvalidKt target;

    public ListViewItem(SetInvalidKt setInvalidKt) {
        this.target = setInvalidKt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SetInvalidKt.read(this.target);
    }
}
