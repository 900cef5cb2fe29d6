package o

import android.content.DialogInterface

/** What the shared dialog buttons do to their dialog. */
object DialogHost {
    /** The dialog is cancelled: it closes as if the user backed out of it. */
    @JvmStatic
    fun cancel(dialog: DialogInterface) {
        dialog.cancel()
    }
}
