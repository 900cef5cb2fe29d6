/*
 * Stateless dialog click listener shared through INSTANCE; a click on any button dismisses the
 * dialog through RetryDialog.dismiss.
 */
package o;

import android.content.DialogInterface;

public final class ScheduleRetryClickListener implements android.content.DialogInterface.OnClickListener {
    public static final ScheduleRetryClickListener INSTANCE = new ScheduleRetryClickListener();

    /**
     * Private, so INSTANCE remains the only object.
     */
    private ScheduleRetryClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RetryDialog.dismiss(dialogInterface);
    }
}
