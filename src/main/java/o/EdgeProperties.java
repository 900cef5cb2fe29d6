/*
 * Singleton dialog button listener that passes the dialog to EdgeJson$Response$Error.write on
 * every click, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class EdgeProperties implements DialogInterface.OnClickListener {
    public static final EdgeProperties INSTANCE = new EdgeProperties();

    private EdgeProperties() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EdgeJson$Response$Error.write(dialogInterface);
    }
}
