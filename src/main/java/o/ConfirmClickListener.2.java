/*
 * A stateless dialog button listener with one shared instance that calls DialogHost.confirm on
 * every click, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public static final ConfirmClickListener INSTANCE;

    private ConfirmClickListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        DialogHost.confirm();
    }

    static {
        INSTANCE = new ConfirmClickListener();
    }
}
