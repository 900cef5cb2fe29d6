/*
 * Stateless singleton dialog listener that calls ConfirmHandler.handle whichever button was
 * pressed.
 */
package o;

import android.content.DialogInterface;

public final class Encoder implements DialogInterface.OnClickListener {
    public static final Encoder INSTANCE = new Encoder();

    private Encoder() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ConfirmHandler.handle();
    }
}
