/*
 * Stateless dialog click listener, shared through INSTANCE, that ignores which button was pressed
 * and passes the dialog to ScreenHost.access$3800.
 */
package app;

import android.content.DialogInterface;

public final class AppConfigImpl$1$1 implements DialogInterface.OnClickListener {
    public static final AppConfigImpl$1$1 INSTANCE = new AppConfigImpl$1$1();

    private AppConfigImpl$1$1() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ScreenHost.access$3800(dialogInterface);
    }
}
