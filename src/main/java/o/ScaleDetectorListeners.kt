package o

import android.content.DialogInterface

/**
 * Shared dialog button listeners.
 */
object ScaleDetectorListeners {

    /** OK: just closes the dialog. */
    @JvmField
    val okListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
