/*
 * Dialog listener that, on any button click, calls read on the source's IconCompatParcelizer with
 * the stored string and the source's read field; the button index is ignored.
 */
package o;

import android.content.DialogInterface;

public final class TagClickListener implements DialogInterface.OnClickListener {
    private String value;
    private addTrafficStatsTag source;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.source.IconCompatParcelizer.read(this.value, this.source.read);
    }

    public TagClickListener(addTrafficStatsTag addtrafficstatstag, String str) {
        this.source = addtrafficstatstag;
        this.value = str;
    }
}
