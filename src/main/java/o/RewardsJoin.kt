package o

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.BaseNavigationActivity
import app.FlowHost
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.core.model.EnrolmentEvent
import com.bp.mobile.bpme.rivendelllibrary.events.RivendellEventBus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton

/**
 * Joining rewards: the join screen (o/RewardsJoinFragment.kt, its DefaultRewardsJoinFragment) over the
 * enrolment presenter (o/RulesEngine.java, the feature screen's presenter), which loads the user's consents,
 * then starts the enrolment service and follows its events.
 */

/** The join screen as its presenter drives it (RewardsJoinFragment's RewardsView). */
interface JoinRewardsView : BaseView {
    /** Leaves the join screen (its back stack entry is popped). */
    fun showLoading()
    fun hideLoadingOnMain()
    fun setJoinLoading(loading: Boolean)
    fun onLoadingFinished()
    fun showMessage(first: String, second: String)
    fun showAlertDialog(title: String, message: String)
    fun dialNumber(number: String)
    fun setCallButtonVisibility(visible: Boolean)
    fun hideJoinRewardsLayout()
    fun showNoInternetConnectionDialog()
    fun showProfileDetails()

    /** The no-connection dialog's retry; the join screen joins again. */
    fun onRetry() {}
}

/** What the join screen asks of its presenter (RewardsJoinFragment's RewardsPresenter). */
interface JoinRewardsPresenter : BasePresenter {
    fun onViewReady()
    fun onPageShown()
    fun onSkip()
    fun onJoinRequested()
    fun onLoginRequired()
    fun onCallCustomer()
    fun onCallConfirmed()
    fun onNegativeConfirmed()
    fun onDismissed()
}

/** The enrolment presenter's view (RulesEngine's FeatureScreenView). */
interface FeatureScreenView : BaseView {
    fun continueAfterConsents()
    fun handlePrimaryAction()
    fun setLoading(loading: Boolean)
    fun showNoInternetConnectionDialog()
    fun showBlockedAccountDialog(title: String, message: String)
    fun setActionEnabled(enabled: Boolean)
    fun showCustomerCare()
    fun dialNumber(number: String)
    fun showEnrolmentComplete()
    fun showErrorDialog(title: String, message: String)
    fun showIncorrectReferralCode()
    /** The registration form's names (o/SignalConstants.kt's presenter). */
    fun setButtonEnabled(enabled: Boolean)
    fun hideLoading()
}

/** The join screen: the app's one join screen, with its presenter. */
class DefaultRewardsJoinFragment : RewardsJoinFragment<DefaultRewardsJoinPresenter>(), FeatureScreenView {

    override fun getPresenter(): DefaultRewardsJoinPresenter = DefaultRewardsJoinPresenter(requireContext())

    override fun continueAfterConsents() = basePresenter.startEnrolment()

    override fun handlePrimaryAction() = basePresenter.onJoinRequested()

    override fun setLoading(loading: Boolean) = setJoinLoading(loading)

    override fun showBlockedAccountDialog(title: String, message: String) = showAlertDialog(title, message)

    override fun setActionEnabled(enabled: Boolean) {
        requireView().findViewById<CustomLoadingButton>(R.id.join_rewards_button).isEnabled = enabled
    }

    override fun showCustomerCare() = setCallButtonVisibility(true)

    /** Enrolled: the join screen closes and the hub it came from shows the new card. */
    override fun showEnrolmentComplete() = showLoading()

    override fun showErrorDialog(title: String, message: String) = showMessage(title, message)

    override fun showIncorrectReferralCode() =
        showMessage(getString(R.string.join_rewards_referral_title), getString(R.string.join_rewards_referral_message))

    override fun setButtonEnabled(enabled: Boolean) = setActionEnabled(enabled)

    override fun hideLoading() = setJoinLoading(false)
}

/**
 * The join screen's presenter: the enrolment presenter (RulesEngine) under the names the join screen calls.
 * Joining loads the user's consents first (the loyalty consents are sent when missing), then starts the enrolment
 * service; the service's events end the join (enrolled, blocked, incorrect referral code, error).
 */
class DefaultRewardsJoinPresenter(context: Context) :
    RulesEngine(context, ConsentSentHandler(), PollingScheduler(context), SchedulerProvider.getInstance()),
    JoinRewardsPresenter {

    override fun onViewReady() = observeEnrolmentEvents()

    override fun onPageShown() = checkEnrolmentStatus()

    /** Skipping closes the join screen. */
    override fun onSkip() {
        (getView() as JoinRewardsView?)?.showLoading()
    }

    /** Joining needs a signed-in user; without one, onLoginRequired follows. */
    override fun onJoinRequested() {
        if (LoginChecker.isLoggedIn(getContext())) loadUserConsents()
    }

    /** The sign-in page (the app's hosted login). */
    override fun onLoginRequired() {
        if (AppServices.INSTANCE == null) AppServices.INSTANCE = AppServices()
        AppServices.INSTANCE!!.navigator.navigateTo(
            LoginFragmentFactory.create(false, false), true, false, TransitionAnimation.SLIDE_UP
        )
    }

    override fun onCallCustomer() = requestCustomerCare()

    override fun onCallConfirmed() = callHelpLine()

    /** The blocked-account dialog declined: the join stays off, customer care stays offered. */
    override fun onNegativeConfirmed() {
        getView()?.setActionEnabled(false)
    }

    override fun onDismissed() {
        getView()?.setLoading(false)
    }
}

/** The profile's shared services as the join screen calls them: the activity shown now and the session. */
class ProfileHolder {
    /** The activity shown now (the app's navigation activity). */
    val communicationApi: BaseNavigationActivity
        get() = currentActivity() as BaseNavigationActivity

    val session = ProfileSession()

    /** The card the pay-for-fuel flow holds, and the main screen's navigation (the card store's edit presenter). */
    @JvmField
    val cardStore = CachedCardStore()

    @JvmField
    val navigator = NavigationWrapper()

    companion object {
        @JvmField
        var instance: ProfileHolder? = null
    }
}

/** Whether a session is stored the way the sign-in stores it, for the activity shown now. */
class ProfileSession {
    fun isLoggedIn(): Boolean = LoginChecker.isLoggedIn(currentActivity())
}

/** The bottom navigation shown or hidden. */
fun BaseNavigationActivity.setNavigationVisible(visible: Boolean) {
    navigationView.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Marks [itemId] as the current tab (without opening it again). */
fun BaseNavigationActivity.showNavigation(itemId: Int) {
    navigationView.menu.findItem(itemId)?.isChecked = true
}

/** A message to the user (title and text), as the activity shows them. */
fun BaseNavigationActivity.showMessage(title: String, description: String) = showMessage(title, description, null)

/** The app bar with the screen's navigation icon, background, its click and logo ([ToolbarHost.setupToolbar]). */
fun BaseCommunicationApi.updateToolbar(title: String?, iconResId: Int, backgroundResId: Int, click: View.OnClickListener?, logoResId: Int) =
    (this as ToolbarHost).setupToolbar(title, iconResId, backgroundResId, click, logoResId)

/** The activity that hosts the join screen (its app bar and the app bar's navigation click). */
typealias RewardsHost = FlowHost

fun FlowHost.setInteractionHandler(handler: View.OnClickListener?) {
    (this as? Activity)?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener(handler)
}

typealias ProfileLinkOpener = ExternalLinks

/** What the activity shows while a screen loads: NONE ends it. */
enum class NotifyMode { NONE }

class ScreenNotifier {
    fun show(context: Context?, mode: NotifyMode) {
        if (mode == NotifyMode.NONE) (context as? BaseCommunicationApi)?.hideProgress()
    }

    companion object {
        private val INSTANCE = ScreenNotifier()

        @JvmStatic
        fun getInstance(): ScreenNotifier = INSTANCE
    }
}

/** The no-connection dialog over the activity shown now. */
object MessageCenterHelper {
    @JvmStatic
    fun showNoInternet() {
        val activity = currentActivity() as? androidx.fragment.app.FragmentActivity ?: return
        val dialog = InternetConnectionDialog.getInstance()
        if (!dialog.isAdded) dialog.show(activity.supportFragmentManager, "InternetConnectionDialog")
    }
}

/** The join screen's pages and their motion. */
typealias RewardsPagerAdapter = RulesPagerAdapter

class RewardsPageTransformer : androidx.viewpager.widget.ViewPager.PageTransformer {
    /** Pages fade as they slide out. */
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - kotlin.math.abs(position).coerceAtMost(1f)
    }
}

/** The mismatch report handed on, as the join screen's block names it. */
fun IntegrityReports.fill(report: MismatchReport) = MismatchReports.submit(report)

fun IntegrityReport.getCode(): Long = packedValue()

/** The registration form's presenter (SignalConstants) reads its context as read(). */
fun RulesEngine.read(): Context = context


/** What the enrolment presenter keeps once the user's consents are read (o/ConsentSentHandler.java). */
interface SharedStateType {
    fun markConsentSent()
    fun format(str: String, str2: String): String
}

/**
 * The enrolment presenter's calls (RulesEngine). The last five are the registration form's presenter's
 * (o/SignalConstants.kt), which it fills in; the join screen's presenter leaves them to it.
 */
interface Signal : BasePresenter {
    fun loadUserConsents()
    fun onPrimaryActionClicked()
    fun startEnrolment()
    fun observeEnrolmentEvents()
    fun callHelpLine()
    fun showCustomerCare()
    fun notifyHost()
    fun requestCustomerCare()
    fun checkEnrolmentStatus()
    fun registerRewards() = startEnrolment()
    fun resetForm() {}
    fun onRegistrationFailed() {}
    fun onRegistrationFailedRetry() {}
    fun onEnrolmentEvent(event: RivendellEnrolmentEvent) {}
}

/**
 * The enrolment events the join screen follows: the enrolment service's (RivendellEventBus, by name) and the ones the
 * screen posts itself (customer care). A channel that has been replaced (RulesEngine replaces it after each event it
 * handles) delivers nothing more.
 */
class EnrolmentEventChannel {
    private val local = PublishSubject.create<RivendellEnrolmentEvent>().toSerialized()

    fun post(event: RivendellEnrolmentEvent) = local.onNext(event)

    fun observe(): Observable<RivendellEnrolmentEvent> =
        Observable.merge(local, RivendellEventBus.getInstance().enrolmentEvents.observe()
            .map { event: EnrolmentEvent -> RivendellEnrolmentEvent.valueOf(event.name) })
            .takeWhile { ListenerIdentityGenericIdentityRequestReset.getInstance().eventSubject === this }
}

object SubjectFactory {
    @JvmStatic
    fun create(): EnrolmentEventChannel = EnrolmentEventChannel()
}

/** The join screen's current enrolment event channel. */
class ListenerIdentityGenericIdentityRequestReset private constructor() {
    @JvmField
    var eventSubject: EnrolmentEventChannel? = SubjectFactory.create()

    companion object {
        private val INSTANCE = ListenerIdentityGenericIdentityRequestReset()

        @JvmStatic
        fun getInstance(): ListenerIdentityGenericIdentityRequestReset = INSTANCE
    }
}

fun NetworkUtils.isOnline(context: Context): Boolean = isNetworkAvailable(context)

fun UserConsentsCache.setUserConsentSentFromOffers(sent: Boolean) {
    isUserConsentSentFromOffers = sent
}

/** An attribution event (AppsFlyer), as the registration form's presenter names it. */
fun EventTracker.trackEvent(name: String, context: Context, success: Boolean) = AppsFlyerTracker.logEvent(name, context, success)

/** The enrolment events' stream failed: the join's generic error. */
class EnrolmentEventsErrorHandler(private val presenter: RulesEngine) : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) = presenter.showGenericError()
}

/** What the host of the feature screen hears when the user leaves it (RulesEngine.notifyHost). */
interface HostCallback

interface FeatureHost : HostCallback {
    fun onFeatureAction()
}

/** The decoder's loop state as the join screen's block names it (its length the count). */
var guard.DecoderState.length: Int
    get() = count
    set(value) {
        count = value
    }
