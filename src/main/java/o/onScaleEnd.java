/*
 * A stateless singleton dialog click listener. It passes the dialog to a static handler on
 * SimpleTouchImageView$PrivateOnTouchListener and ignores which button was clicked.
 */
package o;

import android.content.DialogInterface;

public final class onScaleEnd implements DialogInterface.OnClickListener {
    public static final onScaleEnd INSTANCE = new onScaleEnd();

    private onScaleEnd() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SimpleTouchImageView$PrivateOnTouchListener.handleDialogClick(dialogInterface);
    }
}
