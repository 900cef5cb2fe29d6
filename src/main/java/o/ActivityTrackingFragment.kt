/*
 * Shows the activity-tracking screen with a toggle switch, a back-arrow toolbar and a notice
 * dialog. When the view is created, the fragment binds itself to the presenter, asks it to load
 * the setting, and then wires the switch so that user toggles reach setTracking. The presenter
 * answers through setTrackingChecked and showTrackingOffDialog.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.google.android.material.switchmaterial.SwitchMaterial

open class ActivityTrackingFragment : BaseFragment<BasePresenter>(), ActivityTrackingView {

    companion object {
        @JvmStatic
        fun newInstance() = ActivityTrackingFragment()
    }

    override fun getPresenter(): BasePresenter {
        // Returns a new presenter on each call. requireContext throws when the fragment is not
        // attached.
        return ActivityTrackingPresenterImpl(requireContext(), TrackingRepositoryImpl(), SchedulerProvider.getInstance())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.activity_tracking_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = basePresenter as ActivityTrackingPresenter
        presenter.initView(this)
        presenter.loadTracking()
        (ToolbarManager.instance ?: ToolbarManager().also { ToolbarManager.instance = it }).toolbar.setup(
            getString(R.string.activity_tracking_screen_title),
            R.drawable.ic_back, R.drawable.gradient_background
        )
        // Registered after loadTracking, so an isChecked change made before this point is not sent
        // to setTracking.
        requireView().findViewById<SwitchMaterial>(R.id.activity_tracking)
            .setOnCheckedChangeListener { _, isChecked ->
                (basePresenter as ActivityTrackingPresenter).setTracking(isChecked)
            }
    }

    final override fun setTrackingChecked(status: Boolean) {
        // Assigning isChecked fires the listener when the value changes, so once onViewCreated has
        // run this also calls setTracking.
        requireView().findViewById<SwitchMaterial>(R.id.activity_tracking).run {
            isChecked = status
        }
    }

    final override fun showTrackingOffDialog() {
        // The dialog is not cancelable, so only OK, which just dismisses it, can close it.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.tracking_off))
            .setMessage(getString(R.string.tracking_off_description))
            .setPositiveButton(
                android.R.string.ok
            ) { di, _ -> di.dismiss() }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
