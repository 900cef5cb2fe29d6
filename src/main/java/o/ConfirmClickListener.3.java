/*
 * When a dialog button is clicked, clears a flag through updateFlag and then passes
 * doIfHasInternetConnectivity an EncryptionException built from the stored view and item list.
 */
package o;

import android.content.DialogInterface;

import java.util.List;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private ConnectivityAwareView encryptionKey;
    private List items;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConnectivityAwareView encryptionKey = this.encryptionKey;
        List list = this.items;
        // The flag is set to false before the connectivity call runs, whatever that call then
        // does.
        MessageCenterViewModelKt.updateFlag(Boolean.valueOf(false));
        encryptionKey.doIfHasInternetConnectivity(new EncryptionException(encryptionKey, list));
    }

    public ConfirmClickListener(ConnectivityAwareView encryptionKey, List list) {
        this.encryptionKey = encryptionKey;
        this.items = list;
    }
}
