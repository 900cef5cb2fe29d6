/*
 * Dialog listener that passes the dialog to onDialogClick, plus a nested close-button handler for
 * CommsPreferenceFragment.
 */
package o

import android.content.DialogInterface
import android.view.View
import app.AnalyticsHelper
import o.CommsPreferenceFragment
import com.bp.mobile.bpme.aus.R

object EdgeExtension : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        EdgeEndpoint.EdgeEnvironmentType.onDialogClick(dialogInterface)
    }

    class EdgeExtensionStateCallback(private val fragment: CommsPreferenceFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            val context = fragment.requireContext()
            with(fragment) {
                // Writes the close label to analytics before the presenter's onCloseClicked
                // handles the close.
                AnalyticsHelper.write(
                    getString(R.string.analytics_close_label)
                    , context)
                basePresenter!!.onCloseClicked()
            }
        }

    }
}
