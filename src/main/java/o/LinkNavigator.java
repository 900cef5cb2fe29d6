/*
 * Stateless dialog click listener shared through the single INSTANCE; any click hands the dialog
 * itself to LinkNavigatorHost.onDialogClick.
 */
package o;

import android.content.DialogInterface;

public final class LinkNavigator implements DialogInterface.OnClickListener {
    public static final LinkNavigator INSTANCE = new LinkNavigator();

    private LinkNavigator() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LinkNavigatorHost.onDialogClick(dialogInterface);
    }
}
