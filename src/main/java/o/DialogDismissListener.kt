/*
 * When a dialog is dismissed, removes its AppRelease from the connection listeners that
 * InternetConnectionDialog keeps.
 */
package o

import android.content.DialogInterface

internal class DialogDismissListener(private val release: AppRelease) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        InternetConnectionDialog.removeConnectionListener(release)
    }

}
