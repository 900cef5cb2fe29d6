/*
 * Builds a three-button alert from string resources, and each button dismisses the dialog. The
 * user cannot close it by tapping outside or by pressing back.
 */
package o

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R

/**
 * Asks the user how their profile data may be used.
 */
internal class UserTouchListenerHolder : BaseDialogFragment() {
    private var listener: UserTouchListenerHolder.Listener? = null

    /**
     * requireActivity throws if the fragment is not attached when the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireActivity())
        .setTitle(getString(R.string.profile_data_use_dialog_title))
        .setMessage(getString(R.string.profile_data_use_dialog_message))
        .setNegativeButton(R.string.profile_data_use_dialog_negative_button) { di, _ ->
            di.dismiss()
            listener
        }
        .setPositiveButton(R.string.profile_data_use_dialog_positive_button) { di, _ ->
            di.dismiss()
            listener
        }
        .setNeutralButton(R.string.profile_data_use_dialog_neutral_button) { di, _ ->
            di.dismiss()
            listener
        }
        .create()
        .apply {
            // Both flags are needed: the dialog flag blocks dismissal by touching outside, and the
            // fragment's isCancelable blocks cancelling with back, because DialogFragment applies
            // its own cancelable value to the dialog.
            setCanceledOnTouchOutside(false)
            this@UserTouchListenerHolder.isCancelable = false
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface Listener

    companion object
}
