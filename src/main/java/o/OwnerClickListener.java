/*
 * A dialog button listener that keeps the DialogHost given at construction and passes it to
 * DialogHost.onOwnerClick on every click.
 */
package o;

import android.content.DialogInterface;

public final class OwnerClickListener implements DialogInterface.OnClickListener {
    private DialogHost owner;

    public OwnerClickListener(final DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        DialogHost.onOwnerClick(this.owner);
    }
}
