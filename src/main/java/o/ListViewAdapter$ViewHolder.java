/*
 * Dialog click listener that calls SetInvalidKt.write with its stored target on any button; the
 * button index is ignored.
 */
package o;

import android.content.DialogInterface;

public final class ListViewAdapter$ViewHolder implements DialogInterface.OnClickListener {
    private SetInvalidKt target;

    public ListViewAdapter$ViewHolder(SetInvalidKt setInvalidKt) {
        this.target = setInvalidKt;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SetInvalidKt.write(this.target);
    }
}
