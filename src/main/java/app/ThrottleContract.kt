package app

import android.content.Context
import android.location.Location
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The pay-for-fuel start screen as its site-details presenter (BaseThrottlePresenter) drives it. */
interface ThrottleView : BaseView {
    fun onSessionCleared()
    fun setSessionIdle(idle: Boolean)
    fun onSessionActive()
    /** The mobile session's state changed: the screen shows it afresh. */
    fun refreshMobileSession()
    /** The mobile session's state. */
    fun showMobileSessionStatus(mobileSessionStatus: String)
    /** The payment authorisation's state. */
    fun showPaymentAuthSessionStatus(paymentAuthSessionStatus: String)
    fun showUpdateRequired()
    fun onThrottleCleared()
    fun onIdealPaymentReset()
    fun onSnackbarDisplayed()
    fun onSnackbarRemoved()
    /** An error to show, with its title. */
    fun showErrorDialog(title: String, message: String)
    /** Whether the resume button shows. */
    fun setResumeButtonVisible(showResume: Boolean)
    fun setPaymentEnabled(enabled: Boolean)
    fun showLocationUnavailable()
    fun onSiteDetailsLoading()
    fun showSiteDetailsError()
    fun showNoPumpsAvailable()
    fun navigateTo(next: Fragment, transition: Transition)
    fun showPaymentDisabled()
    fun resetSessionViews()
    fun showDowntime(downtime: DowntimeSettings)
    fun hideDowntime()
    fun onGlobalAppSite()
    fun hideResumeButton()
    fun onNewPaymentDisabled()
}

/** What the site-details presenter asks of the device, the session store and the payments service. */
interface ThrottleUtils {
    fun updateLocation(location: Location?)
    /** Starts following the device position for [listener]. */
    fun startLocationUpdates(listener: LocationUpdateListener, mode: LocationRequestMode)
    fun stopLocationUpdates()
    /** The payment session's current state. */
    fun getSessionStatus(): String
    fun isUpdatePromptEnabled(): Boolean
    fun isThrottled(): Boolean
    fun hasThrottleData(): Boolean
    fun clearThrottleData()
    fun clearThrottleTimestamp()
    fun clearThrottleCount()
    fun isIdealPaymentPending(): Boolean
    fun shouldNotifySnackbarRemoved(): Boolean
    fun getSiteDetails(siteId: String?): Single<Result>
    fun reportSiteDetailsError(description: String, siteId: String?)
    /** The picker's first entry, before the pumps ("choose a pump"). */
    fun getPumpPlaceholder(): String
    fun onPumpsAvailable(siteId: String?)
    fun loadSiteResources(resources: List<SiteDetailsResponse.SiteResource>)
    /** Reports that the site offers no pump. */
    fun onNoPumpsAvailable(siteId: String?)
    fun release()
    fun clearSession()
    fun clearPayment()
    fun getDowntime(): DowntimeSettings
    /** Whether the site's "new payment" feature (null: the app's default) lets a payment start. */
    fun isNewPaymentEnabled(newPaymentFeature: String?): Boolean
    fun getConfig(): PayForFuelConfig
}

/** Whether pay for fuel is down for maintenance, with the texts the downtime screen shows. */
class DowntimeSettings(
    @JvmField val enableDownTime: Boolean = false,
    val selectText: String? = null,
    val infoText: String? = null,
    val windowInfoText: String? = null
)

/** The app's remote settings for pay for fuel: the global app's pilot sites. */
class PayForFuelConfig(val globalAppSiteIds: List<String>?)

/** The device position, as the pay-for-fuel presenter is told of it. */
interface LocationUpdateListener {
    fun onLocationUpdate(location: Location?)
    fun onLocationError()
    fun onLocationUnavailable()
    fun onLocationDisabled()
}

/** How the position is asked for: once ([write]), for the site check. */
enum class LocationRequestMode { write }

/** The throttle of repeated payments at the site. */
interface ThrottleContract {
    fun hasValidSavedData(): Boolean
    fun checkThrottle()
    fun releaseSubscriptions()
    fun onRelease()
}

/** The site check: the position, the site's details and its downtime. */
interface SiteDetailsContract {
    fun read()
    fun requestLocation()
    fun stopLocationUpdates()
    fun loadSiteDetails()
    fun checkDowntime()
}

/** The payment session at the site. */
interface PaymentSessionContract {
    fun observeSessionStatus()
    fun observeSnackbarEvents()
    fun resetIdealPayment()
    fun disablePayment()
    fun resetSession()
    /** The payment options the user may pay with. */
    fun continueWithPaymentOptions(payments: List<PaymentOption>)
    fun clearPendingAction()
    /** Pays without choosing among payment options. */
    fun continueWithoutPaymentOptions()
    fun onPaymentOptionsSkipped()
    fun updatePaymentState(showResumeButton: Boolean)
}

/** A way to pay offered at the site. */
class PaymentOption(val id: String? = null, val name: String? = null)

/** The payment options offered for the visit; null when none was offered. */
object PaymentOptionsStore {
    private var options: ArrayList<PaymentOption>? = null
    @JvmStatic fun setPaymentOptions(list: ArrayList<PaymentOption>?) { options = list }
    @JvmStatic fun getPaymentOptions(): List<PaymentOption>? = options
}

/** The mobile payment session's states as the session bus sends them. */
object MessageList {
    const val REQUIRE_UPDATE = "REQUIRE_UPDATE"
}

object SessionStatusSubject {
    @JvmStatic fun create(): Subject<String> = PublishSubject.create<String>().toSerialized()
}

/** Errors of the session bus are logged only. */
object SessionStatusErrorHandler {
    @JvmField val instance: Consumer<Throwable> = Consumer { android.util.Log.w("SessionStatusBus", "session status", it) }
}

/** The app's snackbar shown and removed, as a bus. */
object SnackbarEventBus {
    private val events = PublishSubject.create<String>().toSerialized()
    @JvmStatic fun getEvents(): Observable<String> = events
    @JvmStatic fun post(event: String) = events.onNext(event)
}

/** The snackbar events. */
object Person {
    const val SYSTEM_SNACKBAR_DISPLAYED = "SYSTEM_SNACKBAR_DISPLAYED"
    const val SYSTEM_SNACKBAR_REMOVED = "SYSTEM_SNACKBAR_REMOVED"
}

object SnackbarErrorHandler {
    @JvmField val instance: Consumer<Throwable> = Consumer { android.util.Log.w("SnackbarEventBus", "snackbar events", it) }
}

/**
 * The pay-for-fuel switches. siteResourcesEnabled: the site's resources are loaded before the pump choice; no screen
 * of this app does that, so it stays off and the pumps follow the site's details.
 */
class MessageFlags {
    var siteResourcesEnabled: Boolean = false

    companion object {
        private val instance = MessageFlags()
        @JvmStatic fun getInstance(): MessageFlags = instance
    }
}

/** The transitions the pay-for-fuel screens name. */
typealias Transition = TransitionType

/** The screens of the pay-for-fuel flow as its presenters name them. */
object Fragments {
    /** The next step once the site offers pumps: choosing the pump. */
    object SignIn {
        @JvmStatic fun newInstance(): Any = o.DefaultSelectPumpFragment()
    }
}

/** The payment data saved on the device for a throttled payment, and whether it is still good. */
class SavedPaymentSerializer {
    fun load(context: Context): String? =
        context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE).getString(SAVED_PAYMENT, null)

    fun isValid(context: Context, data: String?): Boolean = !data.isNullOrEmpty()

    companion object {
        const val SAVED_PAYMENT = "pay_for_fuel_saved_payment"
    }
}

/** Holds the saved payment's serializer; created lazily by its callers. */
class MessageSerializerProvider {
    val serializer = SavedPaymentSerializer()

    companion object {
        @JvmField var instance: MessageSerializerProvider? = null
    }
}

/** The presenter's view, as the presenters of this package read it. */
fun <T : BaseView> BasePresenterImpl<T>.getView(): T? = view

/** Removes [key] from the app's preferences; nothing without a context (the presenter's context may be gone). */
fun o.PreferenceStore.remove(context: Context?, key: String) {
    if (context != null) remove(context, key)
}
