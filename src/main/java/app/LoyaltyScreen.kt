package app

import android.content.Context
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import o.BrandFlag
import o.CardTokenInfo
import o.LoyaltyRewardsManager
import o.LoyaltyUserManager
import o.RewardsAccount
import o.ServiceFactory
import o.UserDataApi
import java.text.NumberFormat
import java.util.Locale

// The user's loyalty screen (app/LoyaltyFragment.kt; RewardsNavigator.openLoyalty), written from its calls: its
// view contract, presenter, repository and the session parts it reads.

/** What the loyalty screen shows, as its presenter drives it. */
interface LoyaltyView : BaseView {
    fun openCardScreen()
    fun openUserTags(userTagIds: List<String>)
    fun showPartnerPoints()
    fun hidePoints()
    fun addPreferenceView(textToDisplay: Int, loyaltyIcon: Int)
    fun showRemovePreferredCardDialog()
    fun openAccountLinkScreen()
    fun showErrorDialog(title: Int, message: Int, btnText: Int, composerText: String)
    fun showInfoDialog()
    fun hidePartnerPoints()
    fun showPoints()
    /** The member's points and what they are worth, in the points block [showPoints] shows. */
    fun showPointsValue(points: String, value: String)
}

/** The loyalty screen's taps and loads (the screen names it `ProfileCallback`; not the profile load's callback). */
interface LoyaltyProfileCallback {
    fun onAddClicked(accessToken: String)
    fun onCardClicked()
    fun onPreferenceClicked(option: String)
    fun loadProfile(refresh: Boolean)
    fun onTokenAvailable()
    fun onRetry()
    fun onErrorActionConfirmed(selection: String)
}

/** The sign-in's result, as the token's listener gets it. */
typealias AuthCallback = o.AuthCallback

/** Told of a token the token requester got. */
interface AuthTokenListener {
    fun onTokenReceived(authToken: String, onAuthenticated: AuthCallback)
}

/** Holds the screen that listens for the sign-in's tokens. */
class TokenRequester {
    var listener: AuthTokenListener? = null

    companion object {
        val instance = TokenRequester()
    }
}

fun tokenRequester(): TokenRequester = TokenRequester.instance

/** The app's schedulers (background work, answers on the main thread). */
object AppSchedulerProvider {
    @JvmStatic
    fun getInstance(): BaseSchedulerProvider = o.ProductionSchedulerProvider.getInstance()
}

/** Logs the loyalty screen's info button and its rewards website page. */
fun BasePresenterFragment.onInfoMenuClicked() {
    AnalyticsTracker.trackEvent(getString(R.string.rewards_info), requireContext())
    AnalyticsTracker.updateCurrentScreen("rewards_website_screen")
}

/** Shows screens over the main screen ([remove]: the current one goes to the back stack). */
class LoyaltyNavigator {
    fun showFragment(fragment: Fragment, remove: Boolean, animate: Boolean, animOption: TransitionType = TransitionType.NONE) {
        (o.ActivityHolder.instance?.activityRef?.get() as? HostActivity)?.showFragment(fragment, remove, animate, animOption)
    }
}

/** The screen of the member's tags: the offers list that the tags select. */
class UserTagsScreenProvider {
    fun createFragment(): Fragment = OffersFragment.deviceType()
}

/** The stored sign-in session. */
class LoyaltySession {
    /** The stored session's access token; "" when no one is signed in. */
    fun getAccessToken(): String = UserUtils.getAccessToken(o.ActivityHolder.instance?.activityRef?.get())
}

/** The card screen: the rewards card's barcode. */
object CardScreenFactory {
    @JvmStatic
    fun newInstance(): Fragment = o.BarcodeDialogFragment.newInstance()
}

/** The partner account link: the Qantas Frequent Flyer link. */
object AccountLinkFragment {
    @JvmStatic
    fun newInstance(fromRewards: Boolean): Fragment = o.LinkLoyaltyAccountFragment.newInstance(fromRewards)
}

/** The loyalty screen's calls: the rewards account, the member's data and the earn preference switch. */
class LoyaltyRepository(private val context: Context) {

    /** The member's rewards account (GET /loyalty/v1/rewards). */
    fun account(): Single<RewardsAccount> = o.ServiceLocator.get().rewardsManager.fetchAccount()

    /** The member's data (XML `gud`, with a fresh loyalty token for the member's card). */
    fun memberData(): Single<LoyaltyDetails> = card().flatMap { card ->
        LoyaltyRewardsManager().fetchAccessToken(context, card).flatMap { token ->
            ServiceFactory.create(UserDataApi::class.java, LoyaltyRewardsManager.LOYALTY_BASE).fetch(CardTokenInfo(token, card))
        }
    }.map { LoyaltyStatus.fromResponse(it) }

    /** Switches the member's card to [preference] (XML `cep`); the service's status, 0 when switched. */
    fun switchPreference(preference: String): Single<Int> = card().flatMap { card ->
        LoyaltyRewardsManager().switchEarnPreference(context, card, preference)
    }.map { it.status }

    /** The member's card: the one the rewards service gives, else the one stored with the user. */
    private fun card(): Single<String> = account().map { it.cardNumber.orEmpty() }
        .onErrorReturnItem("").map { it.ifEmpty { LoyaltyUserManager.storedCard(context).orEmpty() } }
}

/**
 * The loyalty screen's presenter. The member's points show once the rewards account says they are a member; the
 * member's data tells the earn preference: Qantas Points show the partner's points and offer the switch to BP Points,
 * BP Points offer the switch to Qantas Points. A switch is confirmed first (to Qantas without a linked Qantas account:
 * the account link); a switch away from Qantas while points pay (the loyalty payment) goes through the rewards
 * website; a refused switch shows its error with "Try again".
 */
class LoyaltyPresenter(
    private val context: Context,
    private val model: LoyaltyRepository,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<LoyaltyView>(), LoyaltyProfileCallback {

    private var details: LoyaltyDetails? = null

    override fun initView(view: BaseView) {
        super.initView(view)
        loadProfile(false)
        onTokenAvailable()
    }

    override fun loadProfile(refresh: Boolean) {
        subscription.add(model.memberData()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ data ->
                details = data
                LoyaltyStatus.instance.details = data
                val v = view ?: return@subscribe
                if (data.earnPreference == BrandFlag.QANTAS_FLAG.value) {
                    v.showPartnerPoints()
                    v.addPreferenceView(R.string.loyalty_switch_to_bp, R.drawable.ic_icon_card_rewards_present)
                } else {
                    v.hidePartnerPoints()
                    v.addPreferenceView(R.string.loyalty_switch_to_qantas, R.drawable.ic_qantas_points)
                }
            }, { view?.hidePartnerPoints() }))
    }

    override fun onTokenAvailable() {
        subscription.add(model.account()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ account ->
                val v = view ?: return@subscribe
                if (!account.enrolled) return@subscribe v.hidePoints()
                v.showPoints()
                v.showPointsValue(NumberFormat.getIntegerInstance(Locale.ROOT).format(account.points.toLong()),
                    account.pointsValue.orEmpty())
            }, { view?.hidePoints() }))
    }

    override fun onRetry() {
        loadProfile(true)
        onTokenAvailable()
    }

    override fun onCardClicked() {
        view?.openCardScreen()
    }

    /** Adding an account: the partner account link, for a signed-in user. */
    override fun onAddClicked(accessToken: String) {
        if (accessToken.isNotEmpty()) view?.openAccountLinkScreen()
    }

    override fun onPreferenceClicked(option: String) {
        val data = details
        if (data == null) {
            view?.showInfoDialog()
            return
        }
        when (option) {
            context.getString(R.string.loyalty_switch_to_qantas) ->
                if (data.qantasMembership.isNullOrEmpty()) {
                    view?.showErrorDialog(R.string.loyalty_link_qantas_title, R.string.loyalty_link_qantas_message,
                        R.string.loyalty_link_qantas_button, "")
                } else {
                    view?.showErrorDialog(R.string.loyalty_to_qantas_title, R.string.loyalty_to_qantas_message,
                        R.string.loyalty_switch_button, BrandFlag.QANTAS_FLAG.value)
                }
            context.getString(R.string.loyalty_switch_to_bp) ->
                view?.showErrorDialog(R.string.loyalty_to_bp_title, R.string.loyalty_to_bp_message,
                    R.string.loyalty_switch_button, BrandFlag.BP_FLAG.value)
        }
    }

    override fun onErrorActionConfirmed(selection: String) {
        when {
            selection.isEmpty() -> view?.openAccountLinkScreen()
            selection == RETRY -> onRetry()
            selection == BrandFlag.BP_FLAG.value && details?.loyaltyPayment == "1" -> view?.showRemovePreferredCardDialog()
            else -> saveSelection(selection)
        }
    }

    private fun saveSelection(selection: String) {
        view?.showProgress()
        subscription.add(model.switchPreference(selection)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ status ->
                view?.hideProgress()
                if (status != 0) {
                    showSwitchError()
                } else {
                    if (selection == BrandFlag.QANTAS_FLAG.value) AppPreferences.putBoolean(context, "is_user_preference_qantas", true)
                    loadProfile(true)
                }
            }, {
                view?.hideProgress()
                showSwitchError()
            }))
    }

    private fun showSwitchError() =
        view?.showErrorDialog(R.string.loyalty_switch_error_title, R.string.something_went_wrong, R.string.loyalty_try_again, RETRY)

    companion object {
        const val RETRY = "retry"
    }
}
