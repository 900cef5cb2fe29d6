package o

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver

/**
 * A screen whose view is a view binding (the view-binding home, o/LocationPermissionFragment.kt, names it
 * `BaseFragment(FragmentHomeBinding::inflate)`; o/BaseFragment.java is another class): it inflates the binding for its
 * view, listens for connectivity changes while resumed, and offers the app's settings
 * when the location permission is refused for good.
 */
abstract class ViewBindingFragment(
    private val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : Fragment(), ConnectivityReceiver.ConnectivityListener {

    private var currentBinding: ViewBinding? = null

    /** The view's binding, between onCreateView and onDestroyView. */
    protected val binding: ViewBinding
        get() = currentBinding ?: throw IllegalStateException("The view of ${javaClass.simpleName} is not created")

    /** The network's state as the last connectivity change gave it. */
    protected var isConnected: Boolean = true
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container, false).also { currentBinding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onResume() {
        super.onResume()
        isConnected = ConnectivityReceiver.isConnected()
        ConnectivityReceiver.register(javaClass.name, this)
    }

    override fun onPause() {
        ConnectivityReceiver.unregister(javaClass.name)
        super.onPause()
    }

    override fun onConnectivityChanged(connected: Boolean) {
        isConnected = connected
    }

    /** The screen's delayed task (a screen posts its runnable to its handler); the base has none. */
    open fun runDelayedTask() {}

    /** The location permission refused for good: the app's settings are the way to grant it. */
    open fun onLocationPermissionPermanentlyDenied() = showAppSettingsPrompt()
}

/** A screen whose views are tracked under a screen name, by its tracker. */
interface AnalyticsTrackable {
    val trackerScreenAction: String
    fun getAnalyticsTrackerRegister(): AnalyticsTrackerRegister
}

/** Where a trackable screen's events are registered (its view model). */
interface AnalyticsTrackerRegister

/** Location refused for good: a prompt that opens the app's settings, where it can be granted (both homes show it). */
fun Fragment.showAppSettingsPrompt() {
    AlertDialog.Builder(requireContext())
        .setMessage(R.string.home_location_permission_message)
        .setPositiveButton(R.string.scan_and_go_location_settings) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
