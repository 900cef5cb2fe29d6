/*
 * Dialog show listener that tints the stored dialog's buttons using the stored context. This runs
 * on show because an AlertDialog's buttons exist only once it has been shown.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;

public final class DefaultEngagementDataFactory implements DialogInterface.OnShowListener {
    private androidx.appcompat.app.AlertDialog dialog;
    private Context context;

    public DefaultEngagementDataFactory(androidx.appcompat.app.AlertDialog dialog2, Context context2) {
        this.dialog = dialog2;
        this.context = context2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DefaultDeviceFactory.tintDialogButtons(this.dialog, this.context);
    }
}
