/*
 * Cancel listener that calls LinkNavigatorHost.read with the host captured at construction
 * whenever the dialog is cancelled.
 */
package o;

import android.content.DialogInterface;

public final class LinkNavigator$navigate$2 implements DialogInterface.OnCancelListener {
    private LinkNavigatorHost client;

    public LinkNavigator$navigate$2(LinkNavigatorHost host) {
        this.client = host;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        LinkNavigatorHost.read(this.client);
    }
}
