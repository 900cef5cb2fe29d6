package app

import android.content.Context
import android.location.Location
import android.util.Log
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Single
import o.HomeScreenRepositoryImpl
import o.LocationUpdateMode
import o.PaymentApiCalls

/**
 * The pay-for-fuel start screen's helpers (ThrottleUtils): the device position (the platform's location service, as the
 * home reads it), the nearest site and the visit's station (the station interactor, PayForFuelStationInteractor:
 * PaymentApiCalls.findStores, GET v1/site-check-in) and its details
 * (PaymentApiCalls.siteDetails: GET v1/site-discovery-info/{siteId}), the downtime and the flags.
 */
class PayForFuelUtils(context: Context) : ThrottleUtils {

    private val context: Context = context.applicationContext
    private val locations = HomeScreenRepositoryImpl(this.context)
    private val station: StationInteractor = PayForFuelStationInteractor(this.context)
    private var lastLocation: Location? = null
    private var sessionStatus = ""

    override fun updateLocation(location: Location?) {
        lastLocation = location
    }

    /** The device's last known position, once; none known is no position. */
    override fun startLocationUpdates(listener: LocationUpdateListener, mode: LocationRequestMode) {
        var told = false
        locations.startLocationUpdates(object : o.LocationUpdateListener {
            override fun onLocationChanged(location: Location) {
                told = true
                listener.onLocationUpdate(location)
            }

            override fun onLocationUnavailable() {
                told = true
                listener.onLocationUnavailable()
            }
        }, LocationUpdateMode.SINGLE)
        if (!told) listener.onLocationUnavailable()
    }

    override fun stopLocationUpdates() = locations.stopLocationUpdates()

    /** The nearest site within [STORE_RADIUS_KM] of [location]; NoStoresFoundException when none is near. */
    fun findNearestStore(location: Location): Single<StoreResponse> = station.getNearestStore(location.latitude, location.longitude)

    /** Keeps the site for the visit (the station interactor: PayForFuelCache; StorePresenter: the store and the chat's station). */
    fun saveStore(store: StoreResponse) {
        o.StorePresenter(context, o.ProductionSchedulerProvider.getInstance()).onStoreResponse(store)
        station.saveStation(store)
        PayForFuelCache.isSiteOnline = store.isSiteOnline
    }

    /** Flag "enable-site-online-validation": a site that is offline sends the user to pay in store. */
    fun isSiteOnlineValidationEnabled(): Boolean = station.isSiteOnlineValidationEnabled()

    override fun getSessionStatus(): String = sessionStatus

    /** A session that needs the app updated always says so. */
    override fun isUpdatePromptEnabled(): Boolean = true

    override fun isThrottled(): Boolean = System.currentTimeMillis() < prefs().getLong(THROTTLE_UNTIL, 0L)

    override fun hasThrottleData(): Boolean = prefs().contains(THROTTLE_DATA)

    override fun clearThrottleData() = prefs().edit().remove(THROTTLE_DATA).apply()

    override fun clearThrottleTimestamp() = prefs().edit().remove(THROTTLE_UNTIL).apply()

    override fun clearThrottleCount() = prefs().edit().remove(THROTTLE_COUNT).apply()

    override fun isIdealPaymentPending(): Boolean = prefs().contains("ideal_payment_reference")

    override fun shouldNotifySnackbarRemoved(): Boolean = true

    override fun getSiteDetails(siteId: String?): Single<Result> = PaymentApiCalls.siteDetails(siteId ?: "")

    override fun reportSiteDetailsError(description: String, siteId: String?) {
        Log.w(TAG, "site details of $siteId: $description")
        EventLogger.logEvent(context, "site_details_error")
    }

    override fun getPumpPlaceholder(): String = context.getString(com.bp.mobile.bpme.aus.R.string.select_pump_placeholder)

    override fun onPumpsAvailable(siteId: String?) {
        EventLogger.logEvent(context, "pumps_available")
    }

    override fun loadSiteResources(resources: List<SiteDetailsResponse.SiteResource>) {
        siteResources = resources
    }

    override fun onNoPumpsAvailable(siteId: String?) {
        Log.w(TAG, "no pump available at $siteId")
        EventLogger.logEvent(context, "no_pumps_available")
    }

    override fun release() = stopLocationUpdates()

    override fun clearSession() {
        sessionStatus = ""
        PayForFuelSession.setMobileSessionStatus(null)
        PayForFuelSession.setPaymentAuthSessionStatus(null)
    }

    override fun clearPayment() {
        PayForFuelSession.setFuelAmount("")
        PaymentOptionsStore.setPaymentOptions(null)
    }

    /** Pay for fuel's downtime: the app's "enhanced-downtime" flag (StationDowntimeModelImpl). */
    override fun getDowntime(): DowntimeSettings = StationDowntimeModelImpl().getDowntime()

    /** A site's own "new payment" setting wins; a site that names none takes new payments. */
    override fun isNewPaymentEnabled(newPaymentFeature: String?): Boolean = newPaymentFeature?.toBoolean() ?: true

    /** Flag "global-app-pilot-sites": a JSON list of the global app's site ids. */
    override fun getConfig(): PayForFuelConfig {
        val value = try {
            LDClient.get().jsonValueVariationDetail("global-app-pilot-sites", LDValue.ofNull()).value
        } catch (e: LaunchDarklyException) {
            LDValue.ofNull()
        }
        return PayForFuelConfig(if (value == null || value.isNull) null else value.values().mapNotNull { it.stringValue() })
    }

    private fun prefs() = context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun flag(key: String): Boolean = try {
        LDClient.get().boolVariation(key, false)
    } catch (e: LaunchDarklyException) {
        false
    }

    companion object {
        private const val TAG = "PayForFuelUtils"
        private const val THROTTLE_DATA = "pay_for_fuel_throttle_data"
        private const val THROTTLE_UNTIL = "pay_for_fuel_throttle_until"
        private const val THROTTLE_COUNT = "pay_for_fuel_throttle_count"

        /** How far (km) a site may be to be the one the user pays at. */
        const val STORE_RADIUS_KM = 0.5

        /** The fuel grades the site named, once its resources were loaded. */
        @JvmStatic
        var siteResources: List<SiteDetailsResponse.SiteResource> = emptyList()
            private set
    }
}
