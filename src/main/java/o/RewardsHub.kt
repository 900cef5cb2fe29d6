package o

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.BaseNavigationActivity
import app.PreferenceUtils
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.launchdarkly.sdk.android.LDClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale

/** The rewards hub (RewardsFragment) as its presenter drives it. */
interface RewardsScreenView : BaseView {
    fun showContent()
    fun showTimeout()
    fun hideDetails()
    fun showPoints(text: String)
    fun showValue(text: String)
    fun hideBarValue()
    /** The member's card (its number) on the hub's card. */
    fun showCard(cardNumber: String)
    fun showDowntime(downtime: RewardsSectionDowntime)
    fun showError()
    fun showRewardsSetup()
    fun showAboutYou()
    fun showRewardsDialog()
    fun downtimeView(): View
    fun clearOffers()
}

/**
 * A screen of a section that can be down for maintenance: [showContent] once the section is up, else [showDowntime]
 * shows the downtime's title and message in [downtimeView].
 */
abstract class BaseDowntimeFragment<P : BasePresenter> : BaseFragment<P>() {

    abstract fun downtimeView(): View

    open fun showContent() {
        downtimeView().visibility = View.GONE
    }

    open fun showDowntime(downtime: RewardsSectionDowntime) {
        val downtimeView = downtimeView()
        downtimeView.visibility = View.VISIBLE
        downtimeView.findViewById<TextView>(R.id.downtime_title)?.text = downtime.title
        downtimeView.findViewById<TextView>(R.id.downtime_message)?.text = downtime.description
    }

    /** The screen name its analytics report (BaseFragment's screenName; its JVM name differs from that setter's). */
    @JvmName("useScreenName")
    fun setScreenName(name: String) {
        screenName = name
    }
}

/**
 * The rewards hub's presenter: the member's rewards account from the rewards service (o.RewardsManager, GET
 * https://au-api.example/loyalty/v1/rewards): a member's points, what they are worth and the card; a user who is not a
 * member is sent to the rewards set-up. A failed answer shows the hub's error.
 */
open class RewardsScreenPresenter : BasePresenter {
    private var view: RewardsScreenView? = null
    private val subscription = CompositeDisposable()

    override fun initView(view: BaseView) {
        this.view = view as RewardsScreenView
    }

    override fun destroy() {
        subscription.clear()
        view = null
    }

    override fun registerAppScreenViewedEvent(context: Context) {
    }

    private fun rewardsManager(): RewardsManager {
        if (ServiceLocator.instance == null) ServiceLocator.instance = ServiceLocator()
        return ServiceLocator.instance!!.rewardsManager
    }

    /** Whether the rewards section is down (the hub's downtime, AppServices' settings): then only the downtime shows. */
    open fun subscribeToUpdates() {
        if (AppServices.INSTANCE == null) AppServices.INSTANCE = AppServices()
        val downtime = AppServices.INSTANCE!!.settings.currentConfig()
        if (downtime.enableDownTime) view?.showDowntime(downtime)
    }

    /** The member's account: the card, or the rewards set-up for a user who is not a member. */
    open fun loadRewards() {
        view?.showProgress()
        subscription.add(rewardsManager().fetchAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ account ->
                val v = view ?: return@subscribe
                v.hideProgress()
                val card = account.cardNumber
                if (!account.enrolled || card.isNullOrEmpty()) v.showRewardsSetup() else v.showCard(card)
            }, { view?.showError() }))
    }

    /** The member's points and what they are worth (no value: the bar's value is hidden). */
    open fun loadPoints() {
        subscription.add(rewardsManager().fetchAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ account ->
                val v = view ?: return@subscribe
                if (!account.enrolled) return@subscribe
                v.showPoints(NumberFormat.getIntegerInstance(Locale.ROOT).format(account.points.toLong()))
                val value = account.pointsValue
                if (value.isNullOrEmpty()) v.hideBarValue() else v.showValue(value)
            }, { view?.showError() }))
    }

    /**
     * The member's data at the loyalty service (XML `gud`, with the stored loyalty token and the card): kept for the
     * run in [memberData] (earn preference, Qantas membership, referral code) for the screens that show it.
     */
    open fun loadMemberData() {
        val context = ActivityHolder.instance?.activityRef?.get() ?: return
        if (AppServices.INSTANCE == null) AppServices.INSTANCE = AppServices()
        val token = AppServices.INSTANCE!!.mediaSessionState.getMediaTitle()
        val card = rewardsManager().cardNumber(context) ?: return
        subscription.add(ServiceFactory.create(UserDataApi::class.java, "https://au-api.example/loyalty/v1/")
            .fetch(CardTokenInfo(token, card))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ memberData = it }, { view?.showError() }))
    }

    /** The member's data last read by [loadMemberData]; null until read. */
    var memberData: com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse? = null
        private set

    /** A signed-in user without a name on the account completes "about you" first. */
    open fun checkAccountStatus() {
        val context = ActivityHolder.instance?.activityRef?.get() ?: return
        val user = UserInfo.getUserInfo(context) ?: return
        if (user.firstName.isNullOrEmpty()) view?.showAboutYou()
    }

    /** The card's barcode (the rewards navigator's barcode dialog). */
    open fun onScanClicked() {
        val activity = NavigationTarget.fragmentActivity() ?: return
        RewardsNavigator().createRewardsBarcodeDialog().show(activity.supportFragmentManager, "rewards_barcode")
    }
}

/** The rewards hub: the rewards tab's screen. */
class RewardsScreenFragment : RewardsFragment<RewardsScreenPresenter>() {

    override fun getPresenter(): RewardsScreenPresenter = RewardsScreenPresenter()

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContent()
    }

    override fun showCard(cardNumber: String) {
        if (isAdded) requireView().findViewById<TextView>(R.id.card_number).text = cardNumber.chunked(4).joinToString(" ")
    }
}

/**
 * The services the rewards hub reads, created on first use through [INSTANCE]: the loyalty session, the main screen's
 * navigation and the rewards section's settings.
 */
class AppServices {
    val mediaSessionState = LoyaltySession()
    val navigator = RewardsHubNavigator()
    val settings = RewardsSettings()

    /**
     * The loyalty login's service and user name (o/LoginPresenter.java, which reads this holder as [instance]): nothing
     * in the tree provides them (README "Sign-in"), so they stay empty.
     */
    @JvmField
    var authService: AuthService? = null

    @JvmField
    var usernameProvider: UsernameProvider? = null

    /** The wallet rewards card screen's card, art and app bar (o/FreebeesLoyaltyCardSupport.kt). */
    @JvmField
    val cardInfo = LoyaltyCardInfo()

    @JvmField
    val loyaltyBranding = LoyaltyBranding()

    @JvmField
    val screenHelper = LoyaltyScreenHelper()

    companion object {
        @JvmField
        var INSTANCE: AppServices? = null

        @JvmField
        var instance: AppServices? = null
    }
}

/** The member's loyalty session: the loyalty access token the enrolment stored (empty: none). */
class LoyaltySession {
    fun getMediaTitle(): String {
        val context = ActivityHolder.instance?.activityRef?.get() ?: return ""
        return PreferenceUtils.getString(context, KEY_ACCESS_TOKEN).orEmpty()
    }

    companion object {
        const val KEY_ACCESS_TOKEN = "loyalty_access_token"
    }
}

/** The rewards section's remote settings: its downtime (LaunchDarkly flag "rewards-section-downtime", off by default). */
class RewardsSettings {
    fun currentConfig(): RewardsSectionDowntime = try {
        RewardsSectionDowntime(enableDownTime = LDClient.get().boolVariation("rewards-section-downtime", false))
    } catch (e: Exception) {
        RewardsSectionDowntime()
    }
}

/** The main screen's navigation as the rewards hub uses it. */
class RewardsHubNavigator {
    private fun host(): BaseNavigationActivity? = ActivityHolder.instance?.activityRef?.get() as? BaseNavigationActivity

    fun resetToolbar() {
        host()?.setupCustomToolbar(null, 0, 0)
    }

    /** The app bar with [iconResId] as its navigation icon and [logoResId] as its logo. */
    fun setToolbar(title: String?, iconResId: Int, backgroundResId: Int, subtitle: String?, logoResId: Int) {
        host()?.setupToolbar(title, iconResId, backgroundResId, null, 0)
        host()?.supportActionBar?.subtitle = subtitle
        host()?.supportActionBar?.setLogo(logoResId)
    }

    fun setBottomNavigationVisible(visible: Boolean) {
        host()?.navigationView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Marks [itemId] as the selected tab, without selecting it again. */
    fun selectNavigationItem(itemId: Int) {
        host()?.navigationView?.menu?.findItem(itemId)?.isChecked = true
    }

    /** Shows [fragment]; a screen whose area is not in the build comes as null from its factory: nothing is shown. */
    fun navigateTo(fragment: Fragment?, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation) {
        fragment ?: return
        host()?.showFragment(fragment, addToBackStack, replace, transition)
    }
}

/** Whether the hub's add-offer screen was opened (the offers' dialog state), shared across the app. */
class ViewModelHolder {
    @JvmField
    var dialogShown = false

    /** Whether a linked rewards cards screen (o/RewardCardsFragment.java) is alive. */
    @JvmField
    var active = false

    companion object {
        private val instance = ViewModelHolder()

        @JvmStatic
        fun getInstance(): ViewModelHolder = instance
    }
}

/** Places [fragment] in [containerId] (op 2: in place of what is there, else beside it). */
fun FragmentTransaction.read(containerId: Int, fragment: Fragment, tag: String?, op: Int): FragmentTransaction =
    if (op == 2) replace(containerId, fragment, tag) else add(containerId, fragment, tag)

/** The rewards hub's dialog (the rewards' details): not in the build; the app's "feature unavailable" message. */
object RewardsDialogs {
    const val TAG = "RewardsDialogs"

    @JvmStatic
    fun create(): DialogFragment = FeatureUnavailableDialog()
}

/** The rewards set-up: the join rewards screen (o/RewardsJoinFragment.kt). */
object RewardsSetupFragment {
    @JvmStatic
    fun newInstance(): Fragment? = RewardsJoinFragment.newInstance()
}

/** Adding an offer: not in the build yet; its area returns its screen from here. */
object AddOfferFragment {
    @JvmStatic
    fun newInstance(): Fragment? = null
}

/** Opens an outside page in the browser. */
object ExternalLinks {
    @JvmStatic
    fun open(uri: android.net.Uri, context: Context) = app.UriOpener.open(uri, context)
}

/** The hub's offers list (app.OffersFragment), as the files of this package name it. */
typealias OffersFragment = app.OffersFragment
typealias AllOffersFragment = app.OffersFragment
