/*
 * Presenter for a WebView screen. It builds a query-string URL from location, payment, onboarding,
 * loyalty, customer id and app version, then loads that URL into the WebView. If the locator's
 * remote list is not cached yet, it fetches the list first. Location requests go through a
 * LocationHelper created in initView, and locationPending holds back new requests and
 * unavailable-location messages while a prompt is outstanding. Web app events arrive as JSON, are
 * parsed into AnalyticsEvent and logged with two extra parameters. initView must run before
 * requestLocation or destroy, because locationHelper is lateinit.
 */
package o

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.webkit.WebView

import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.AnalyticsEvent
import com.google.android.gms.location.LocationListener
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref

import org.json.JSONObject

class ScanAndGoPresenter(
    var context: Context,
    private val onboarding: RequestMethod
) : BasePresenterImpl<ScanAndGoView>(), ScanAndGoCallbacks {
    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var locationHelper: LocationHelper

    /**
     * The success callback in requestLocation reads this field, so a fix goes to whichever
     * listener was stored last.
     */
    private var locationListener: LocationListener? = null

    /**
     * True while a permission or location prompt is outstanding; while set, it stops
     * requestLocation from starting a request.
     */
    private var locationPending = false

    override fun initView(view: ScanAndGoView) {
        super<BasePresenterImpl>.initView(view)
        locationHelper = LocationHelper().apply {
            setContext(context)
        }
    }

    /**
     * Releases the helper and drops the listener before the base class teardown.
     */
    override fun destroy() {
        locationHelper.onDestroy()
        locationListener = null
        super.destroy()
    }

    override fun isSignedIn(): Boolean {
        return onboarding.isOnboardingComplete()
    }

    override fun completeOnboarding() {
        onboarding.markOnboardingComplete()
    }

    /**
     * Unknown actions are only logged; for example, "checkout" logs "Missing navigation for
     * action: checkout".
     */
    override fun onNavigate(action: String) {
        when (action) {
            "wallet" -> getView()?.showWallet()
            "closeScanAndGo" -> getView()?.close()
            else -> AppLogger.log("Missing navigation for action: $action")
        }
    }

    override fun shouldShowOnboarding(): Boolean = onboarding.isSignedIn()

    /**
     * Only request code 11 is handled. A granted first result clears the flag. Otherwise,
     * including an empty result array, the view asks for location, closes on CANCEL and clears the
     * flag after any answer.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when {
            requestCode == 11 -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> locationPending = false
                    else -> {
                        locationPending = true
                        getView()?.requestLocation { result ->
                            if (result == LocationAlertHandler.Result.CANCEL) {
                                getView()?.close()
                            }
                            locationPending = false
                        }
                    }
                }
            }
        }
    }

    override fun requestLocation(listener: LocationListener) {
        locationListener = listener
        if (!locationPending)
            // Only if no prompt is pending, the flag takes the view's permission answer; a missing
            // view counts as false.
            locationPending = getView()?.hasLocationPermission() ?: false
        // A request starts only while the flag is false. Success clears it and forwards the fix,
        // and failure closes the view and clears it.
        if (!locationPending && !locationPending) {
            locationHelper.requestLocation({ location ->
                locationPending = false
                locationListener?.onLocationChanged(location)
            }, LocationRequestType.SINGLE, true, {
                getView()?.close()
                locationPending = false
            })
        }
    }

    /**
     * Booleans become "true" or "false", a missing location gives "undefined" for both
     * coordinates, and a missing profile gives an empty customer id.
     */
    private fun buildUrl(location: Location?, hasPaymentMethod: Boolean, showOnboarding: Boolean, loyalty: Boolean): String {
        val latitude = when {
            location == null -> "undefined"
            else -> formatCoordinate(location.latitude)
        }
        val longitude = when {
            location == null -> "undefined"
            else -> formatCoordinate(location.longitude)
        }
        val hasPayment = hasPaymentMethod.toString().lowercase(Locale.ROOT)
        val onboardingComplete = showOnboarding.toString().lowercase(Locale.ROOT)
        val hasLoyalty = loyalty.toString().lowercase(Locale.ROOT)

        // The locator is created on demand, and this check is repeated before each use.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val customerId = ServiceLocator.instance!!.profileRepository.getProfile(context)?.salesforceId ?: ""
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val versionString = ServiceLocator.instance!!.versionProvider.getVersion()
        return "https://webapp.example/?tenant=AU&lat=${latitude}&long=${longitude}&hasPaymentMethod=${hasPayment}&showOnboarding=$onboardingComplete&loyalty=${hasLoyalty}&deviceOs=android&deviceId=test-device-9998&customerId=${customerId}&appVersion=$versionString"
    }

    /**
     * If either onboarding call throws, the URL is built without location or loyalty, using the
     * values read so far (defaults: no payment, show onboarding). A failure while reading consents
     * also drops both.
     */
    private fun buildUrlForLocation(location: Location?): String {
        var hasPayment = false
        var showOnboarding = true
        try {
            hasPayment = onboarding.isSignedIn()
            showOnboarding = !onboarding.isOnboardingComplete()
        } catch (e: Exception) {
            e.message
            return buildUrl(null, hasPayment, showOnboarding, false)
        }
        return try {
            // Loyalty is taken from the cached consents response for the "Personal Loyalty"
            // consent.
            val hasLoyalty =
                isLoyaltyEnabled("Personal Loyalty", UserConsentsCache.getInstance().responseGetUserConsents)
            buildUrl(location, hasPayment, showOnboarding, hasLoyalty)
        } catch (e: Exception) {
            e.message
            buildUrl(null, hasPayment, showOnboarding, false)
        }
    }

    /**
     * Returns the URL only when it is built right away. When the remote list must first be
     * fetched, it returns "" and the consumer later fills the shared holder and loads the page.
     */
    override fun loadUrl(webView: WebView, location: Location?): String {
        // A mutable holder that the asynchronous consumer can write the built URL into.
        val url = Ref.ObjectRef<String>().apply { element = "" }
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.run {
            // Check if we currently have remote urls available
            if (messageSerializer.cachedList == null) {
                // We don't, so request them first.
                subscription.add(
                    messageSerializer.createObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WebViewUpdateConsumer(url, this@ScanAndGoPresenter, location, webView))
                )
            } else {
                // We do, so the url can be built right away.
                url.element = buildUrlForLocation(location)
                webView.loadUrl(url.element)
            }
        }
        return url.element
    }

    /**
     * Expects a "payload" object; if that key is missing, getJSONObject throws JSONException.
     */
    override fun onWebAppEvent(json: JSONObject) {
        val eventRepresentation = Gson().fromJson(json.getJSONObject("payload").toString(), AnalyticsEvent::class.java)
        trackEvent(eventRepresentation)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Without parameters a new map is used; an existing map is changed in place to add the
        // user id and source.
        val parameters = event.parameters ?: mutableMapOf()
        parameters["salesforce_user_id"] = context.salesforceUserId()
        parameters["event_source"] = "scan_n_go"
        EngagementRecords.logEvent(event.eventName, parameters)
        event.eventName
    }

    override fun onLocationUnavailable() {
        // Not shown while a prompt is pending.
        if (locationPending.not()) getView()?.onLocationUnavailable()
    }

    companion object {
        @JvmField
        var TAG: String = ScanAndGoPresenter::class.java.simpleName

        /**
         * Once the remote urls arrived: the page's url for [location] (kept in [url], which [loadUrl] returns) is
         * loaded in [webView] (o/WebViewUpdateConsumer.kt, the consumer of that answer).
         */
        @JvmStatic
        fun updateWebView(url: Ref.ObjectRef<*>?, presenter: ScanAndGoPresenter?, location: Location?, webView: WebView?) {
            // Presenter and webView must be non-null; a null holder just skips storing the page.
            val page = presenter!!.buildUrlForLocation(location)
            @Suppress("UNCHECKED_CAST")
            (url as Ref.ObjectRef<String>?)?.element = page
            webView!!.loadUrl(page)
        }

        /**
         * Uses '.' as the decimal separator in any locale and always six decimals. For example,
         * 151.2093 gives "151.209300" and 0.5 gives ".500000".
         */
        private fun formatCoordinate(value: Double): String {
            val locale = DecimalFormatSymbols.getInstance()
            locale.decimalSeparator = '.'
            val separator = DecimalFormat("##.000000", locale)
            return separator.format(value)
        }
    }
}
