package o

import android.content.DialogInterface

/**
 * The profile data-use dialog's ([UserTouchListenerHolder]) button handling as o/UserTouchDialogClickListener.kt calls
 * it: each of its buttons closes the dialog, as the dialog's own buttons do.
 */
internal fun UserTouchListenerHolder.Companion.onUserTouchDialogClick(
    holder: UserTouchListenerHolder,
    dialogInterface: DialogInterface
) {
    dialogInterface.dismiss()
}
