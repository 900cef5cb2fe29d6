/*
 * A stateless dialog button listener with one shared instance that calls TypeEncoder.reset on
 * every click, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class ResetClickListener implements DialogInterface.OnClickListener {
    public static final ResetClickListener INSTANCE;

    private ResetClickListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        TypeEncoder.reset();
    }

    static {
        INSTANCE = new ResetClickListener();
    }
}
