/*
 * A stateless dialog click listener shared through one instance; each click passes the dialog to
 * ImageLoader$ImageListener.access$3300, whichever button was pressed.
 */
package o;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    /**
     * The private constructor leaves INSTANCE as the only way to obtain this listener.
     */
    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ImageLoader$ImageListener.access$3300(dialogInterface);
    }
}
