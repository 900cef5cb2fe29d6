package o

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.AnalyticsEvent
import com.google.android.gms.location.LocationListener
import org.json.JSONObject

/** The Scan & Go screen (o/ScanAndGoFragment.java) as its presenter sees it. */
interface ScanAndGoView : BaseView, `V4ToV5Migration$V5$Target` {
    fun loadScanAndGo()
    fun navigateToMain()
    fun close()
    fun isAttached(): Boolean
    fun showLocationAlert(shouldHandle: LocationAlertHandler.Callback)

    /** The web app's "wallet" navigation: the payment methods. */
    fun showWallet() = homeFeatureRegistry().walletNavigator.openPaymentMethods(false, false, false)

    /** Asks the user to turn location on; [onResult] gets the choice. */
    fun requestLocation(onResult: (LocationAlertHandler.Result) -> Unit) = showLocationAlert { choice ->
        onResult(if (choice == LocationAlertHandler.Callback.Choice.CANCEL) LocationAlertHandler.Result.CANCEL else LocationAlertHandler.Result.SETTINGS)
    }

    /**
     * Whether the screen is waiting for the location permission: without it the permission is asked for (request 11,
     * which the presenter's onRequestPermissionsResult takes) and true is returned.
     */
    fun hasLocationPermission(): Boolean {
        val fragment = this as Fragment
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) return false
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 11)
        return true
    }

    /** No location could be had: the user may turn it on, or leave. */
    fun onLocationUnavailable() = requestLocation { if (it == LocationAlertHandler.Result.CANCEL) close() }

    /** Closes the screen (o/CloseRunnable's target). */
    override fun closeScreen() {
        (this as Fragment).parentFragmentManager.popBackStack()
    }
}

/** The Scan & Go presenter (o/ScanAndGoPresenter.kt) as the screen uses it. */
interface ScanAndGoPresenterContract : BasePresenter {
    fun initView(view: ScanAndGoView) = initView(view as BaseView)
    fun isSignedIn(): Boolean
    fun completeOnboarding()
    fun onNavigate(action: String)
    fun shouldShowOnboarding(): Boolean
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    fun requestLocation(listener: LocationListener)
    fun loadUrl(webView: WebView, location: Location?): String
    fun onWebAppEvent(json: JSONObject)
    fun trackEvent(event: AnalyticsEvent)
    fun onLocationUnavailable()

    /** The web app is opened at the user's location. */
    fun isLocationRequired(): Boolean = true
    /** The repository's payment state (RequestMethod.isSignedIn, read by shouldShowOnboarding). */
    fun hasPaymentMethod(): Boolean = shouldShowOnboarding()
    fun loadWebApp(webView: WebView, location: Location?) = loadUrl(webView, location)
    /** Nothing is reloaded on resume: the screen tells the page itself. */
    fun onViewResumed() {}
    fun onOnboardingCompleted() = completeOnboarding()
    fun openScreen(screen: String) = onNavigate(screen)
    fun trackAnalyticsEvent(json: JSONObject) = onWebAppEvent(json)
}

typealias ScanAndGoCallbacks = ScanAndGoPresenterContract

/** A presenter's view, as Kotlin presenters read it (`getView()`). */
fun <T : BaseView> BasePresenterImpl<T>.getView(): T? = view

/** Whether the consent of [type] is accepted. */
fun isLoyaltyEnabled(type: String, consents: BPmeUserConsents?): Boolean =
    consents?.userConsentsList?.any { it.consentType == type && it.isConsentAccepted } ?: false

/** The signed-in user's Salesforce id, or "" without one. */
fun Context.salesforceUserId(): String = UserInfo.getUserInfo(this)?.salesforceId ?: ""

/** An engagement event with its parameters. */
fun EngagementRecords.logEvent(name: String, parameters: Map<String, String>) = track(name, parameters)

object AppLogger {
    @JvmStatic
    fun log(message: String) {
        Log.i("AppLogger", message)
    }
}

enum class LocationRequestType { SINGLE, CONTINUOUS }

/** The device's location from the platform's providers. */
class LocationHelper {
    /** The last position a fix gave; null until one did. */
    var location: Location? = null
        private set

    fun onLocation(location: Location) {
        this.location = location
    }

    private var context: Context? = null
    private var manager: LocationManager? = null
    private var updates: android.location.LocationListener? = null

    fun setContext(context: Context) {
        this.context = context
        manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    /**
     * The newest last-known fix, else the next one (SINGLE: one, CONTINUOUS: each); [onFailure] without the permission
     * or an enabled provider.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(onLocation: (Location) -> Unit, type: LocationRequestType, highAccuracy: Boolean, onFailure: () -> Unit) {
        val context = context
        val manager = manager
        val providers = manager?.getProviders(true).orEmpty()
            .filter { !highAccuracy || it != LocationManager.PASSIVE_PROVIDER }
        if (context == null || manager == null || providers.isEmpty() ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            onFailure()
            return
        }
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null && type == LocationRequestType.SINGLE) {
            this.location = last
            onLocation(last)
            return
        }
        val listener = android.location.LocationListener { location ->
            if (type == LocationRequestType.SINGLE) onDestroy()
            this.location = location
            onLocation(location)
        }
        onDestroy()
        updates = listener
        providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, listener, Looper.getMainLooper()) }
    }

    fun onDestroy() {
        updates?.let { manager?.removeUpdates(it) }
        updates = null
    }
}

/** The web apps' addresses the app knows (the Scan & Go web app); [createObservable] hands them over. */
class RemoteUrls {
    val cachedList: List<String>? = listOf("https://webapp.example/")

    fun createObservable(): io.reactivex.Observable<List<String>> = io.reactivex.Observable.fromCallable { cachedList.orEmpty() }
}

/** The signed-in user's profile as the sign-in stored it. */
class UserProfiles {
    fun getProfile(context: Context) = UserInfo.getUserInfo(context)
}

/** The app's version name. */
class AppVersion {
    fun getVersion(): String {
        val context = ActivityHolder.instance?.activityRef?.get() ?: return ""
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
