/*
 * Home-screen actions run as static companion helpers that take the fragment as an argument and
 * reach its private state directly. Location access starts from the multiple-permission launcher
 * registered in init. Any grant starts location updates once, while a denial leads to either a
 * settings prompt or a rationale dialog that asks again. Tile clicks show a toast and log an event
 * through the shared tracker, created on first use, before opening rewards features from the
 * shared FeatureRegistry. The PayloadService view model is created lazily and shared by the reset,
 * store-link and location helpers.
 */
package o

import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeHomeClickEventType
import kotlin.Lazy
import androidx.fragment.app.Fragment as BaseFragment
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import o.HomeClickTracker as EventTracker
import app.UriOpener
import com.bp.mobile.bpme.mbasslibrary.model.Generate3DSTokenRequest
import kotlinx.coroutines.CoroutineScope
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

open class PayloadHomeFragment : BaseFragment(), KoinComponent, ConnectivityReceiver.Listener {

    /**
     * The lazy delegate caches the view model, so every helper reading value gets the same
     * instance, but the first read must come after the fragment can supply a ViewModelProvider.
     */
    internal val viewModelLazy: Lazy<PayloadService>

    /**
     * The class's simple name serves as the tag for the rewards card dialog, so findFragmentByTag
     * can tell whether one is already showing.
     */
    private val fragmentTag: String
    /**
     * Becomes true when updates start and false again on a denial, so repeated grant callbacks
     * start the provider only once per grant.
     */
    private var locationRequested = false
    /**
     * Tied to the main looper, so posted tasks run on the UI thread.
     */
    private var handler: Handler
    /**
     * Holds the most recently posted task; each post replaces it.
     */
    private var pendingRunnable: Runnable? = null
    private var busy = false

    private var tokenRequest: Generate3DSTokenRequest? = null
    private val permissionLauncher: ActivityResultLauncher<Array<String>>

    private val requestCode: Int

    /**
     * Lookups resolve against the global Koin context, which must already be started when one is
     * made.
     */
    override fun getKoin(): Koin {

        return GlobalContext.get()
    }

    /**
     * The toast text comes from the string resource i, and s is the name handed to the tracker.
     */
    private fun onTileClicked(type: AdobeHomeClickEventType?, i: Int, s: String?) {
        val str = getString(i)
        ToastHelper.show(
            str,
            requireContext()
        )
        if (EventTracker.instance == null) {
            EventTracker.instance = EventTracker()
        }
        EventTracker.instance?.trackEvent(context, s)
    }

    // Added: the fields' first values (the piece declares them without), the connectivity listener's callback and
    // the two location dialogs that the permission's denial shows.
    init {
        viewModelLazy = lazy { ViewModelProvider(this)[PayloadService::class.java] }
        fragmentTag = javaClass.simpleName
        handler = Handler(Looper.getMainLooper())
        requestCode = LOCATION_REQUEST_CODE
        // Registration has to happen before the fragment is created, which is why it sits in init.
        // For example, the result {FINE=false, COARSE=true} has one grant, so updates start.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants.values.any { it }) startLocationUpdates(this) else onLocationPermissionDenied(this)
        }
    }

    /** Losing the connection posts the no-connection task. */
    override fun onConnectivityChanged(connected: Boolean) {
        // Only losing the connection does anything; regaining it is ignored.
        if (!connected) postPendingTask(this)
    }

    /** Both permissions refused for good: the app's settings are the way to grant them. */
    fun showLocationSettingsDialog() = showAppSettingsPrompt()

    /** A refusal that may be asked again: the reason, then the permission request once more. */
    fun showLocationRationaleDialog() {
        // OK asks again for both fine and coarse location. Cancel just closes the dialog and
        // leaves locationRequested false.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.home_location_permission_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                permissionLauncher.launch(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

        companion object{

            @JvmStatic
            fun resetPayloadState(fragment: PayloadHomeFragment) {
                // Reading value here creates the view model if no helper has touched it yet.
                PayloadServiceBase.resetState(fragment.viewModelLazy.value, null)
            }

            @JvmStatic
            fun postPendingTask(fragment: PayloadHomeFragment) {
                // The task is stored before it is posted, so the field already points at it when
                // it runs on the main thread.
                val runnable: Runnable = BusySendingControllerPendingTask(fragment)
                fragment.pendingRunnable = runnable
                fragment.handler.post(runnable)
            }

            @JvmStatic
            fun setTagValue(tag: PermissionTag, value: Boolean) = tag.update(value)

            @JvmStatic
            fun launchWithTag(scope: CoroutineScope, fragment: PayloadHomeFragment, tag: PermissionTag) =
                CoroutineLauncher.launch(scope, null, null, BusySendingControllerTagLaunchBlock(fragment, tag, null), 3)

            @JvmStatic
            fun startActivityFeature(fragment: PayloadHomeFragment){
                if (FeatureRegistry.instance == null) {
                    FeatureRegistry.instance = FeatureRegistry()
                }
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                FeatureRegistry.instance!!.activityFeature.start(fragment, fragment.requireActivity(), BusySendingControllerFeatureCallback(fragment))
            }

            @JvmStatic
            fun showBanner(fragment: PayloadHomeFragment) {
                val activity = fragment.activity
                // Both null checks make the banner a no-op when the fragment is detached or the
                // layout has no banner container.
                if (activity != null) {
                    val container = activity.findViewById<ViewGroup>(R.id.banner_container)
                    if (container != null) {
                        val banner = BannerFactory.make(container, 0, true, 2)
                        val message: CharSequence = fragment.getString(R.string.home_email_sent_banner)
                        (banner.view.findViewById<View>(R.id.message_tv) as TextView).text = message
                        // The close icon's listener receives both the shared dismiss function and
                        // the banner it belongs to.
                        val onClose: Function0<Unit> = BusySendingControllerBannerDismiss.INSTANCE
                        banner.view.findViewById<ImageView>(R.id.close_image)
                            .setOnClickListener(BannerCloseClickListener(onClose, banner))
                        banner.show()
                    }
                }
            }

            @JvmStatic
            fun openNavigationFeature() {
                if (FeatureRegistry.instance == null) {
                    FeatureRegistry.instance = FeatureRegistry()
                }
                val navigationFeature = FeatureRegistry.instance!!.navigationFeature
                NavigationFeature.navigate(
                    navigationFeature, false, TransitionType.SLIDE_RIGHT
                )
            }

            @JvmStatic
            fun openStoreLink(fragment: PayloadHomeFragment) {
                fragment.viewModelLazy.value
                // The let block skips opening anything when parsing yields null.
                Uri.parse(PayloadService.getStoreUrl())?.let { apkUrl ->
                    UriOpener.open(apkUrl, fragment.requireContext())
                }
            }

            @JvmStatic
            fun onRewardsPointsTileClick(fragment: PayloadHomeFragment){
                // apply makes the fragment the receiver, so its private onTileClicked and its
                // context are used directly.
                fragment.apply {
                    onTileClicked(
                        null,
                        R.string.event_rewards_tile,
                        "RewardsPointsTileClick"
                    )
                    if (FeatureRegistry.instance == null) {
                        FeatureRegistry.instance = FeatureRegistry()
                    }
                    FeatureRegistry.instance!!.rewardsFeature.open(context, TransitionType.SLIDE_RIGHT)
                }
            }

            @JvmStatic
            fun onRewardsCardTileClick(fragment: PayloadHomeFragment) {


                fragment.onTileClicked(
                    null,
                    2131888166,
                    "RewardsCardTileClick"
                )
                // A dialog already under this tag blocks a second one, so repeated taps cannot
                // stack card dialogs.
                if (fragment.childFragmentManager.findFragmentByTag(fragment.fragmentTag) == null) {
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    if (FeatureRegistry.instance == null) {
                        FeatureRegistry.instance = FeatureRegistry()
                    }
                    val dialog = FeatureRegistry.instance!!.rewardsFeature.createCardDialog()
                    dialog.show(transaction, fragment.fragmentTag)
                }
            }

            @JvmStatic
            fun onLocationPermissionDenied(fragment: PayloadHomeFragment){

                fragment.locationRequested = false
                // After a refusal, no rationale for either permission means the user chose not to
                // be asked again, so only the settings route is left. If either permission still
                // allows a rationale, the dialog explains and asks once more.
                if (!fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
                    && !fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
                    fragment.showLocationSettingsDialog()
                    return
                }
                fragment.showLocationRationaleDialog()
            }

            @JvmStatic
            fun startLocationUpdates(fragment: PayloadHomeFragment) {

                // A later grant result while updates are running is ignored until a denial clears
                // the flag.
                if (!fragment.locationRequested) {
                    fragment.locationRequested = true

                    val service = fragment.viewModelLazy.value
                    // Coordinates are reset to 0.0 before the provider is asked to start.
                    service.latitude = 0.0
                    service.longitude = 0.0
                    service.locationProvider
                        .request(service, LocationRequestConfig.DEFAULT, LocationRequestAction.START)
                }


            }

            @JvmStatic
            fun doNothing() {}

            /**
             * This is copied into requestCode when the fragment is constructed.
             */
            private const val LOCATION_REQUEST_CODE = 1

    }
}
