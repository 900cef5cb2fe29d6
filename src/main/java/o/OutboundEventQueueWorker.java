/*
 * Stateless singleton dialog click listener that ignores which button was pressed and hands the
 * dialog to ObjectUtil.handleDialogClick.
 */
package o;

import android.content.DialogInterface;

public final class OutboundEventQueueWorker implements DialogInterface.OnClickListener {
    public static final OutboundEventQueueWorker INSTANCE = new OutboundEventQueueWorker();

    private OutboundEventQueueWorker() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ObjectUtil.handleDialogClick(dialogInterface);
    }
}
