/*
 * Calls ReleaseDialogHelper.onDialogShown with the stored AppRelease whenever the dialog is shown.
 */
package o

import android.content.DialogInterface

class DialogShowListener(
    private val write: AppRelease
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        ReleaseDialogHelper.onDialogShown(write)
    }
}
