package o

import android.content.Context
import android.net.Uri
import app.TransitionType
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsent
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/** The communication preferences screen as its presenter (o/CommunicationPresenter.kt) sets it. */
interface ConsentView : BaseView {
    fun setSmsChecked(checked: Boolean)
    fun setEmailChecked(checked: Boolean)

    /** Each category shows the user's record of it (null: none yet, so not opted in). */
    fun setRewardsConsent(consent: BPmeUserConsent?)
    fun setGeneralMarketingConsent(consent: BPmeUserConsent?)
    fun setProductsConsent(consent: BPmeUserConsent?)
    fun setAirlineConsent(consent: BPmeUserConsent?)
    fun setRetailConsent(consent: BPmeUserConsent?)

    fun setLoyaltyPaymentVisible(visible: Boolean)
    fun setSuccess(success: Boolean)
    fun finishWithSuccess()
    fun showUpdateFailed()

    fun navigateChangePassword()
    fun navigateUpdatePhone()
    fun navigateDefault()
}

/**
 * The communication preferences screen (o/CommunicationFragment.kt): five categories, the two channels (SMS, e-mail)
 * and the loyalty points row. What its presenter asks of a [ConsentView] is answered with the screen's own setters.
 */
interface CommunicationView : ConsentView, ScreenView {
    fun setRewardCommunication(isOptedIn: Boolean)
    fun setBpCommunication(isOptedIn: Boolean)
    fun setProductAndServiceCommunication(isOptedIn: Boolean)
    fun setAirlinePartnerCommunication(isOptedIn: Boolean)
    fun setRetailChannel(isOptedIn: Boolean)
    fun setMarketingEmailChannel(isOptedIn: Boolean)
    fun setSmsChannel(isOptedIn: Boolean)
    fun setLoyaltyPreferenceVisible(visible: Boolean)
    fun setLoyaltyPointsFlag(optIn: Boolean)
    fun showInfoDialog()
    fun collectSettings(): CommunicationSettings
    fun requestSave()
    fun onPreferencesReady(preferences: PollingScheduler)
    fun navigateBack()
    fun observeProfileReset()
    fun trackAndOpenFirstLink()
    fun trackAndOpenSecondLink()

    override val layoutRes: Int
        get() = R.layout.fragment_communication

    override fun setSmsChecked(checked: Boolean) = setSmsChannel(checked)
    override fun setEmailChecked(checked: Boolean) = setMarketingEmailChannel(checked)
    override fun setRewardsConsent(consent: BPmeUserConsent?) = setRewardCommunication(consent?.isConsentAccepted == true)
    override fun setGeneralMarketingConsent(consent: BPmeUserConsent?) = setBpCommunication(consent?.isConsentAccepted == true)
    override fun setProductsConsent(consent: BPmeUserConsent?) =
        setProductAndServiceCommunication(consent?.isConsentAccepted == true)
    override fun setAirlineConsent(consent: BPmeUserConsent?) =
        setAirlinePartnerCommunication(consent?.isConsentAccepted == true)
    override fun setRetailConsent(consent: BPmeUserConsent?) = setRetailChannel(consent?.isConsentAccepted == true)
    override fun setLoyaltyPaymentVisible(visible: Boolean) = setLoyaltyPreferenceVisible(visible)
    override fun setSuccess(success: Boolean) = setLoyaltyPointsFlag(success)

    /** The loyalty points choice is kept: the switch already shows it. */
    override fun finishWithSuccess() {
    }

    override fun showUpdateFailed() = showInfoDialog()
    override fun navigateDefault() = navigateBack()

    /** The mobile number screen, over this one. */
    override fun navigateUpdatePhone() {
        HostNavigator().navigate(PhoneNumberFragment(), true, false, TransitionType.SLIDE_RIGHT)
    }

    /** Changing the password happens on the identity service's web page (o/ChangePasswordRunnable.java). */
    override fun navigateChangePassword() {
        (this as? androidx.fragment.app.Fragment)?.context?.let { ChangePassword.open(it, this) }
    }
}

/** What the communication screen asks of its presenter, in the screen's words ([ConsentContract] in the presenter's). */
interface CommunicationPresenter : ConsentContract {
    fun loadInitialState()

    fun openFirstLink()

    fun openSecondLink()

    fun loadPreferences() = loadInitialState()

    fun buildPreferences(settings: CommunicationSettings): PollingScheduler = saveConsents(settings)

    fun savePreferences(preferences: PollingScheduler, destinationId: Int) = submitConsents(preferences, destinationId)

    fun formatSettings(a: String, b: String, c: String, d: String, e: String, f: String, g: String): String =
        joinParts(a, b, c, d, e, f, g)

    fun updateLoyaltyPointsFlag(optIn: Boolean) = updateConsents(optIn)
}

/**
 * The base of the consent presenters: the view, the user's consent records ([consentChecker]), the consents to send
 * ([consentUpdate]) and the schedulers.
 */
abstract class ConsentPresenterBase<V : ConsentView>(
    @JvmField val view: V,
    @JvmField val context: Context,
    consentChecker: CommunicationDataSource,
    @JvmField val consentUpdate: PollingScheduler,
    schedulerProvider: BaseSchedulerProvider
) : CommunicationPresenter {

    @JvmField
    val schedulers = PresenterSchedulers(schedulerProvider)

    private val subscription = CompositeDisposable()

    fun getSubscription(): CompositeDisposable = subscription

    /** The view is the one this presenter was made with. */
    override fun initView(view: BaseView) {
    }

    override fun destroy() {
        subscription.clear()
    }

    override fun registerAppScreenViewedEvent(context: Context) {
    }

    /** The privacy statement. */
    override fun openFirstLink() {
        BrowserLauncher.openUri(Uri.parse(context.getString(R.string.privacy_statement_url)), context)
    }

    /** The terms and conditions. */
    override fun openSecondLink() {
        BrowserLauncher.openUri(Uri.parse(context.getString(R.string.terms_conditions_url)), context)
    }

    class PresenterSchedulers(private val provider: BaseSchedulerProvider) {
        fun ioScheduler(): Scheduler = provider.io()
        fun mainThreadScheduler(): Scheduler = provider.ui()
    }
}

/** The screen's switches: the five categories and the two channels. */
class CommunicationSettings(
    @JvmField val airlineEnabled: Boolean,
    @JvmField val retailEnabled: Boolean,
    @JvmField val generalMarketingEnabled: Boolean,
    @JvmField val rewardsEnabled: Boolean,
    @JvmField val productsEnabled: Boolean,
    @JvmField val smsEnabled: Boolean,
    @JvmField val emailEnabled: Boolean
) {
    class Builder {
        var rewardCommunication = false
        var bpCommunication = false
        var productAndServiceCommunication = false
        var airlinePartnerCommunication = false
        var retailChannel = false
        var smsChannel = false
        var marketingEmailChannel = false
    }
}

typealias ConsentState = CommunicationSettings
typealias CommunicationChannel = MarketingChannel
