package o

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import app.CustomSnackbar
import java.security.PublicKey
import android.util.Base64

// The names that o/PayloadHomeFragment.kt (the home's helpers over the location view model PayloadService) calls, as
// the tree holds them or written from those calls.

/** The last-known device position for the home: set by [locationProvider] while it runs. */
class PayloadService(application: Application) : AndroidViewModel(application) {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    val locationProvider = PayloadLocationProvider(application)

    override fun onCleared() {
        locationProvider.request(this, LocationRequestConfig.DEFAULT, LocationRequestAction.STOP)
        super.onCleared()
    }

    companion object {
        /** The app's store listing (the address the app's own update prompt opens). */
        @JvmStatic
        fun getStoreUrl(): String = "https://play.google.com/store/apps/details?id=" + com.bp.mobile.bpme.aus.R::class.java.`package`!!.name
    }
}

object PayloadServiceBase {
    /** Back to no position. */
    @JvmStatic
    fun resetState(service: PayloadService, unused: Any?) {
        service.latitude = 0.0
        service.longitude = 0.0
    }
}

/** How often the position is asked for. */
enum class LocationRequestConfig(val intervalMillis: Long) { DEFAULT(10_000L) }

enum class LocationRequestAction { START, STOP }

/** The system's network position for a [PayloadService]: START asks for updates (the permission granted), STOP ends them. */
class PayloadLocationProvider(private val context: Context) {
    private var listener: LocationListener? = null

    @SuppressLint("MissingPermission")
    fun request(service: PayloadService, config: LocationRequestConfig, action: LocationRequestAction) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        listener?.let { manager.removeUpdates(it) }
        listener = null
        if (action == LocationRequestAction.START) {
            val update = LocationListener { location: Location ->
                service.latitude = location.latitude
                service.longitude = location.longitude
            }
            listener = update
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, config.intervalMillis, 0f, update, Looper.getMainLooper())
        }
    }
}

/** The home's lost-connection task: the no-connection dialog while the fragment is added. */
class BusySendingControllerPendingTask(private val fragment: PayloadHomeFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded) InternetConnectionDialog.showIfNeeded(fragment.childFragmentManager)
    }
}

/** A location permission's granted state, as the home's composables read it. */
class PermissionTag(val permission: String) {
    val granted: MutableState<Boolean> = mutableStateOf(false)

    fun update(value: Boolean) {
        granted.value = value
    }
}

/** Reads the permission's current grant into [tag]. */
fun BusySendingControllerTagLaunchBlock(fragment: PayloadHomeFragment, tag: PermissionTag, unused: Any?): suspend CoroutineScope.() -> Unit = {
    PayloadHomeFragment.setTagValue(tag,
        ContextCompat.checkSelfPermission(fragment.requireContext(), tag.permission) == PackageManager.PERMISSION_GRANTED)
}

/** Biometric payments' device key, as the classic home makes it: the payments navigator's. */
val FeatureRegistry.activityFeature: PaymentNavigator get() = AppComponents.getInstance().paymentNavigator

fun PaymentNavigator.start(fragment: Fragment, activity: Activity, callback: (PublicKey?) -> Unit) =
    generateKeyPair(fragment, activity, callback)

/** The station finder's map, as the classic home opens it. */
val FeatureRegistry.navigationFeature: MapsNavigator get() = AppComponents.getInstance().mapsNavigator

object NavigationFeature {
    @JvmStatic
    fun navigate(feature: MapsNavigator, addToBackStack: Boolean, transition: ScreenTransition) = feature.openMaps(addToBackStack, transition)
}

/** The rewards screens, as the classic home opens them. */
val FeatureRegistry.rewardsFeature: RewardsNavigator get() = rewardsNavigator

fun RewardsNavigator.open(context: Context?, transition: ScreenTransition) = openRewards(context!!, transition)

fun RewardsNavigator.createCardDialog(): DialogFragment = createBarcodeDialog()

/**
 * A made device key is registered with the payments service (as the classic home does); once registered, the key's
 * state is stored as successful and the activation banner shows. A key the device cannot make leaves it pending.
 */
fun BusySendingControllerFeatureCallback(fragment: PayloadHomeFragment): (PublicKey?) -> Unit = { key ->
    if (key != null) {
        val body = RegisterBiometricsBody("${Build.MANUFACTURER} ${Build.MODEL}", Build.VERSION.SDK_INT.toString(),
            Base64.encodeToString(key.encoded, Base64.NO_WRAP))
        PaymentApiCalls.registerBiometrics(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result is Payload.BiometricsRegistered && fragment.isAdded) {
                    AppComponents.getInstance().paymentNavigator.setAuthStatus(BiometricAuthStatus.AUTH_SUCCESSFUL, fragment.requireContext())
                    PayloadHomeFragment.showBanner(fragment)
                }
            }, {})
    }
}

/** The app's message bar at the top of the screen (TopBanner), as the fragment names it. */
typealias BannerFactory = TopBanner

/** TopBanner.make with the default-arguments mask that the fragment passes (0: every argument given). */
fun TopBanner.make(parent: android.view.ViewGroup, setDuration: Int, isTransparentStyle: Boolean, mask: Int): CustomSnackbar =
    make(parent, setDuration, isTransparentStyle)

/** Closing the activation banner does nothing beyond dismissing it. */
object BusySendingControllerBannerDismiss : () -> Unit {
    @JvmField
    val INSTANCE: () -> Unit = this

    override fun invoke() {}
}

/** The fragment's click tracker, created on first use: each event by name (o.EventTracker). */
class HomeClickTracker {
    fun trackEvent(context: Context?, name: String?) = EventTracker.track(name.orEmpty())

    companion object {
        @JvmStatic
        var instance: HomeClickTracker? = null
    }
}
