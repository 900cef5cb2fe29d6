package o

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.store.NoStoresFoundException
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Single
import java.util.Locale

/**
 * The home screen's data (HomeInteractor): the stored session, the device's position (the platform's location
 * service), the nearest store (the wallet's site check-in), the payment methods' status and the feature flags.
 */
class HomeScreenRepositoryImpl(context: Context) : HomeInteractor {

    private val context: Context = context.applicationContext
    private val locationManager = this.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private var locationListener: LocationListener? = null
    private var listener: LocationUpdateListener? = null
    private var mode = LocationUpdateMode.DEFAULT
    private var regionRetries = 0

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The last position a provider knows, then every new one; no permission or no provider: unavailable. */
    @SuppressLint("MissingPermission")
    override fun startLocationUpdates(listener: LocationUpdateListener, mode: LocationUpdateMode) {
        stopLocationUpdates()
        this.listener = listener
        this.mode = mode
        val manager = locationManager
        val providers = manager?.getProviders(true).orEmpty()
        if (!hasLocationPermission() || manager == null || providers.isEmpty()) {
            listener.onLocationUnavailable()
            return
        }
        providers.asSequence().mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?.let { listener.onLocationChanged(it) }
        if (mode == LocationUpdateMode.SINGLE) return
        val updates = LocationListener { location -> this.listener?.onLocationChanged(location) }
        locationListener = updates
        providers.forEach { manager.requestLocationUpdates(it, mode.intervalMillis, 0f, updates, Looper.getMainLooper()) }
    }

    override fun pauseLocationUpdates() {
        locationListener?.let { locationManager?.removeUpdates(it) }
        locationListener = null
    }

    override fun stopLocationUpdates() {
        pauseLocationUpdates()
        listener = null
    }

    /** The stores within 5 km, nearest first; the first one, or NoStoresFoundException when there is none. */
    override fun findNearestStore(longitude: Double, latitude: Double): Single<StoreResponse> =
        HomeApiClients.get().wallet.siteCheckIn(longitude, latitude, STORE_RADIUS_KM).map { stores ->
            stores.firstOrNull() ?: throw NoStoresFoundException("No stores within $STORE_RADIUS_KM km")
        }

    override fun isSiteStatusEnabled(): Boolean = flag("enable-site-online-validation")

    override fun saveStore(store: StoreResponse) {
        PayForFuelCache.externalId = store.externalId
        PayForFuelCache.stationTitle = store.name
        PayForFuelCache.stationAddress = store.address?.address_line_1
        PayForFuelCache.stationFullAddress = listOfNotNull(store.address?.address_line_1, store.address?.city, store.address?.postal_code)
            .filter { it.isNotBlank() }.joinToString(", ")
        PayForFuelCache.isSiteOnline = store.isSiteOnline
        PayForFuelCache.mobileEnabled = store.mobileEnabled
        PayForFuelCache.loyaltyEnabled = store.loyaltySupported
    }

    /** The global app's pilot sites (flag "global-app-pilot-sites": a JSON list of site ids). */
    override fun appConfig(): HomeAppConfig {
        val value = try {
            LDClient.get().jsonValueVariationDetail("global-app-pilot-sites", LDValue.ofNull()).value
        } catch (e: LaunchDarklyException) {
            LDValue.ofNull()
        }
        val ids = if (value == null || value.isNull) null else value.values().mapNotNull { it.stringValue() }
        return HomeAppConfig(ids)
    }

    override fun shouldRetryRegion(): Boolean = regionRetries++ < MAX_REGION_RETRIES

    override fun regionName(region: Locale): String = region.getDisplayCountry(Locale.ENGLISH)

    /** Actions need a signed-in user whose mobile number is verified. */
    override fun isActionRestricted(): Boolean = !isSignedIn() || UserInfo.getUserInfo(context)?.isPhoneVerified != true

    override fun currentConfig(): Map<String, String> = linkedMapOf(
        "region" to (ServiceLocator.instance?.regionService?.currentRegion()?.country ?: ""),
        "site" to (PayForFuelCache.externalId ?: ""),
        "siteOnline" to PayForFuelCache.isSiteOnline.toString(),
        "mobileEnabled" to PayForFuelCache.mobileEnabled.toString()
    )

    override fun formatConfig(config: Map<String, String>): String = config.entries.joinToString("\n") { "${it.key}: ${it.value}" }

    override fun externalId(): String? = PayForFuelCache.externalId

    /** Offered once to a signed-in user who is not yet a rewards member. */
    override fun shouldShowRewardsPrompt(): Boolean {
        if (!isSignedIn()) return false
        val account = ServiceLocator.get().rewardsManager.cachedAccount() ?: return false
        val prefs = context.getAppPreferences()
        if (account.enrolled || prefs.getBoolean(REWARDS_PROMPT_KEY, false)) return false
        prefs.edit().putBoolean(REWARDS_PROMPT_KEY, true).apply()
        return true
    }

    override fun isLoyaltyEnabled(): Boolean = isSignedIn()

    /** The last purchase can be ordered again (flag "enable-preorder-order-again"). */
    override fun isReceiptsEnabled(): Boolean = flag("enable-preorder-order-again")

    override fun isSignedIn(): Boolean {
        val prefs = context.getAppPreferences()
        return prefs.getString(SignInSession.TOKEN_KEY, null) != null && prefs.getString(SignInSession.USER_INFO_KEY, null) != null
    }

    override fun isGuest(): Boolean = !isSignedIn()

    /** A signed-in user whose mobile number is not verified has set-up left to do. */
    override fun hasPendingSetup(): Boolean = isSignedIn() && UserInfo.getUserInfo(context)?.isPhoneVerified != true

    /** Asks the sign-in for a live token (refreshed once expired). */
    override fun refreshSession() {
        AuthApi().fetchAccessToken(context).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({}, { android.util.Log.w(TAG, "session refresh failed: ${it.message}") })
    }

    /** A signed-in user whose device key is not registered yet is offered biometric payments. */
    override fun shouldOfferBiometrics(): Boolean =
        isSignedIn() && AppComponents.getInstance().paymentNavigator.authStatus(context) == BiometricAuthStatus.AUTH_PENDING

    /** The device key goes to the payments service (PaymentApiCalls); a refusal is its Result.error. */
    override fun registerBiometrics(body: RegisterBiometricsBody): Single<Result> = PaymentApiCalls.registerBiometrics(body)

    /** Whether the app's payment methods are taken: everywhere, nowhere, or not at the current site (flag). */
    override fun paymentStatus(): UnsupportedPaymentStatus {
        val value = try {
            LDClient.get().jsonValueVariationDetail("unsupported-payment-methods", LDValue.ofNull()).value
        } catch (e: LaunchDarklyException) {
            LDValue.ofNull()
        }
        if (value == null || value.isNull) return UnsupportedPaymentStatus.AVAILABLE
        if (value.get("global").booleanValue()) return UnsupportedPaymentStatus.UNAVAILABLE_GLOBALLY
        val site = PayForFuelCache.externalId
        val sites = value.get("sites").values().mapNotNull { it.stringValue() }
        return if (!site.isNullOrEmpty() && site in sites) UnsupportedPaymentStatus.UNAVAILABLE_LOCALLY else UnsupportedPaymentStatus.AVAILABLE
    }

    /** A feature flag, off when it cannot be read. */
    fun flag(key: String): Boolean = try {
        LDClient.get().boolVariation(key, false)
    } catch (e: LaunchDarklyException) {
        false
    }

    companion object {
        private const val TAG = "HomeScreenRepository"
        const val STORE_RADIUS_KM = 5.0
        const val MAX_REGION_RETRIES = 3
        const val REWARDS_PROMPT_KEY = "home_rewards_prompt_shown"
    }
}
