package app

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.launchdarkly.sdk.android.LDClient
import io.reactivex.Single
import o.ActivityHolder
import o.AppServices
import o.CardListAdapter
import o.CardTokenInfo
import o.LoyaltyUserManager
import o.NavigationTarget
import o.ServiceLocator
import o.ServiceFactory
import o.URLBuilder
import o.UserDataApi
import o.UserInfo
import o.getAppPreferences

// The rewards cards screen (app/LoyaltyCardsFragment.kt), written from its calls: its base and view contract,
// presenter, repository, list adapter, the dialogs' listeners and the session parts it reads.

/**
 * The rewards cards screen's base: layout `fragment_loyalty_cards` (the Australian layout: digital card, physical card
 * and Qantas account, each with its buttons; in list mode the cards' list). The presenter tells it what to show.
 */
abstract class LinkLoyaltyCardsView : BaseFragment<BasePresenter>(), BaseView {

    /** The cards' list adapter (list mode). */
    lateinit var adapter: CardListAdapter<String?>

    /** The list's footer (under the list in list mode). */
    val footerView: View
        get() = requireView().findViewById(R.id.loyalty_cards_footer)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_loyalty_cards, container, false)

    /** Shows the cards: in list mode, the adapter's rows. */
    open fun showCards(cardList: List<String?>) {
        val list = view?.findViewById<RecyclerView>(R.id.loyalty_cards_list) ?: return
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        footerView.visibility = View.VISIBLE
    }

    abstract fun showNoCards()
    abstract fun updateQantasAccount()
    abstract fun showQantasLinkedBanner()
    abstract fun requestLinkRewardCard()
    abstract fun navigateToLinkRewardCard()
    abstract fun showDisconnectQantasDialog()
    abstract fun showGenericError()

    /** The views found by id are forgotten (the screen keeps them while its view lives). */
    open fun `_$_clearFindViewByIdCache`() {
    }
}

/** What the rewards cards screen asks of its presenter. */
interface LoyaltyCardsPresenter : BasePresenter {
    /** List mode (flag `rewards-cards-list`, off: the Australian layout). */
    fun isCardListMode(): Boolean
    fun loadCards()
    fun onLinkRewardCardClicked()
    fun openLinkRewardCard()
    fun removeRewardCard(cardNumber: String)
    fun disableCard()
    fun onQantasAccountClicked()
    fun onBackFromRewardsWebsite()
}

/**
 * Loads the member's physical rewards card (the rewards service's `rewardCard`; none: "no cards") and the Qantas
 * membership (the loyalty service's user data); removing a card asks the rewards service to remove it from the user
 * (refused or failed: the generic error); Qantas: linked, the disconnect dialog (its "OK" opens the rewards website),
 * else the Qantas link screen.
 */
class LoyaltyCardsPresenterImpl(
    private val context: Context,
    private val cardsView: LinkLoyaltyCardsView,
    private val repository: LoyaltyCardsRepository,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<LinkLoyaltyCardsView>(), LoyaltyCardsPresenter {

    private val listMode = LDClient.get().boolVariation("rewards-cards-list", false)

    override fun isCardListMode(): Boolean = listMode

    override fun loadCards() {
        cardsView.showProgress()
        subscription.add(repository.rewardCard()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ card ->
                cardsView.hideProgress()
                if (card.isEmpty()) cardsView.showNoCards() else cardsView.showCards(listOf(card))
            }, {
                cardsView.hideProgress()
                cardsView.showGenericError()
            }))
        loadQantasAccount(false)
    }

    private fun loadQantasAccount(announceLink: Boolean) {
        val before = AppState.get().qantasAccount.getMembershipNumber()
        subscription.add(repository.memberData(context)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ details ->
                LoyaltyStatus.instance.details = details
                cardsView.updateQantasAccount()
                if (announceLink && before.isNullOrEmpty() && !details.qantasMembership.isNullOrEmpty()) {
                    cardsView.showQantasLinkedBanner()
                }
            }, { cardsView.updateQantasAccount() }))
    }

    override fun onLinkRewardCardClicked() = cardsView.requestLinkRewardCard()

    override fun openLinkRewardCard() = cardsView.navigateToLinkRewardCard()

    override fun removeRewardCard(cardNumber: String) = remove(cardNumber.replace(" ", ""), false)

    override fun disableCard() {
        val card = AppState.get().rewardsAccount.getDigitalCardNumber()
        if (card.isEmpty()) cardsView.showGenericError() else remove(card, true)
    }

    private fun remove(card: String, digital: Boolean) {
        cardsView.showProgress()
        subscription.add(repository.removeCard(context, card)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ removed ->
                cardsView.hideProgress()
                if (!removed) {
                    cardsView.showGenericError()
                } else {
                    if (digital) LoyaltyUserManager.storeCard(context, "")
                    ServiceLocator.get().rewardsManager.clear()
                    loadCards()
                }
            }, {
                cardsView.hideProgress()
                cardsView.showGenericError()
            }))
    }

    override fun onQantasAccountClicked() {
        if (AppState.get().qantasAccount.getMembershipNumber().isNullOrEmpty()) {
            AppState.get().navigator.navigate(o.LinkLoyaltyAccountFragment.newInstance(true), true, false, TransitionType.SLIDE_RIGHT)
        } else {
            cardsView.showDisconnectQantasDialog()
        }
    }

    override fun onBackFromRewardsWebsite() = loadQantasAccount(true)
}

/** The rewards cards' calls: the member's physical card, the card removal, the member's loyalty data. */
class LoyaltyCardsRepository {

    /** The physical card linked to the account ("" for none), from the rewards service. */
    fun rewardCard(): Single<String> = ServiceLocator.get().rewardsManager.fetchAccount().map { it.rewardCard ?: "" }

    /** Whether the rewards service removed [card] from the user. */
    fun removeCard(context: Context, card: String): Single<Boolean> =
        URLBuilder().removeCard(UserInfo.getSalesforceId(context), card)
            .map { it.loyaltyCardRemovalResponse.responseStatus }

    /**
     * The member's loyalty data (XML `gud`, for the member's card: the rewards service's, else the stored one), with
     * the stored loyalty token, else a fresh one for the card (a member who did not enrol in this app has none stored).
     */
    fun memberData(context: Context): Single<LoyaltyDetails> {
        if (AppServices.INSTANCE == null) AppServices.INSTANCE = AppServices()
        val stored = AppServices.INSTANCE!!.mediaSessionState.getMediaTitle()
        return ServiceLocator.get().rewardsManager.fetchAccount().map { it.cardNumber.orEmpty() }.onErrorReturnItem("")
            .map { it.ifEmpty { AppState.get().rewardsAccount.getDigitalCardNumber() } }
            .flatMap { card ->
                (if (stored.isNotEmpty()) Single.just(stored) else o.LoyaltyRewardsManager().fetchAccessToken(context, card))
                    .flatMap { token ->
                        ServiceFactory.create(UserDataApi::class.java, "https://au-api.example/loyalty/v1/").fetch(CardTokenInfo(token, card))
                    }
            }.map { LoyaltyStatus.fromResponse(it) }
    }
}

/** The rewards cards' rows: headers, the digital card, the physical cards, notices, and the Qantas link or account. */
class LoyaltyCardsAdapter(
    private val context: Context?,
    items: List<CardListAdapter.Item<String?>>,
    private val listener: View.OnClickListener
) : CardListAdapter<String?>(items) {

    override fun isQantasType(type: Int): Boolean = type == linkItemType() || type == accountItemType()

    override fun isAddCardType(type: Int): Boolean = type == 5

    companion object {
        @JvmStatic
        fun linkItemType(): Int = 6

        @JvmStatic
        fun accountItemType(): Int = 7
    }
}

/** The session as the rewards cards screen reads it: the member's cards, the Qantas account, navigation. */
open class LoyaltyCardsState {

    /** The member's digital card: the rewards service's, else the one stored with the user. */
    class RewardsAccount {
        fun getDigitalCardNumber(): String {
            val context = ActivityHolder.instance?.activityRef?.get() ?: return ""
            return ServiceLocator.get().rewardsManager.cardNumber(context) ?: ""
        }
    }

    /** The member's Qantas Frequent Flyer membership, from the loyalty data last read. */
    class QantasAccount {
        fun getMembershipNumber(): String? = LoyaltyStatus.instance.details?.qantasMembership
    }

    /** Shows screens over the main screen. */
    class Navigator {
        fun navigate(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) {
            NavigationTarget.host()?.showFragment(fragment, addToBackStack, replace, transition)
        }

        fun navigate(fragment: Fragment, addToBackStack: Boolean, replace: Boolean) =
            navigate(fragment, addToBackStack, replace, TransitionType.SLIDE_RIGHT)
    }

    val rewardsAccount = RewardsAccount()
    val qantasAccount = QantasAccount()
    val navigator = Navigator()

    val currentActivity: java.lang.ref.Reference<Activity>?
        get() = ActivityHolder.instance?.activityRef
}

/** Yes/no flags kept with the app's preferences. */
object AppPreferences {
    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = PreferenceUtils.getBoolean(context, key)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        context?.getAppPreferences()?.edit()?.putBoolean(key, value)?.apply()
    }
}

/** The link-a-card screen (o/SignalCore.kt: a card linked by its number). */
object LinkRewardCardFragment {
    @JvmStatic
    fun newInstance(fromRewards: Boolean): Fragment = o.SignalCore.newInstance()
}

/** Entering a rewards card's number: the link-a-card screen. */
object RewardCardEntryFragment {
    @JvmStatic
    fun newInstance(): Fragment = o.SignalCore.newInstance()
}

/** Keeps an integrity block's mismatch with the process's others. */
object TamperReporter {
    @JvmStatic
    fun prepare(report: o.MismatchReport) = o.MismatchReports.submit(report)
}

/** The mismatch's packed values, as the blocks read them. */
fun TamperReport.getFlags(): Long = packedValue()

/** A banner of the given style over [parent]. */
fun o.TopBanner.make(parent: ViewGroup, duration: Int, transparent: Boolean, style: Int) = make(parent, duration, transparent)

/** The dialogs' buttons and show listeners (the names the screen gives them). */
class RemoveRewardCardCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = LoyaltyCardsFragment.dismissDialog(dialog)
    companion object { @JvmField val INSTANCE = RemoveRewardCardCancelListener() }
}

class RemoveRewardCardClickListener(private val fragment: LoyaltyCardsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = LoyaltyCardsFragment.onRemoveCardConfirmed(fragment, dialog)
}

class RemoveRewardCardShowListener(private val dialog: AlertDialog, private val fragment: LoyaltyCardsFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) = LoyaltyCardsFragment.tintPositiveButton(dialog, fragment)
}

class RemoveDigitalCardCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = LoyaltyCardsFragment.closeDialog(dialog)
    companion object { @JvmField val INSTANCE = RemoveDigitalCardCancelListener() }
}

class RemoveDigitalCardClickListener(private val fragment: LoyaltyCardsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = LoyaltyCardsFragment.onDisableConfirmed(fragment, dialog)
}

class RemoveDigitalCardShowListener(private val dialog: AlertDialog, private val fragment: LoyaltyCardsFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) = LoyaltyCardsFragment.colorPositiveButton(dialog, fragment)
}

class DisableRewardsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = LoyaltyCardsFragment.dismissAlert(dialog)
    companion object { @JvmField val INSTANCE = DisableRewardsCancelListener() }
}

class DisableRewardsClickListener(private val fragment: LoyaltyCardsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = LoyaltyCardsFragment.onDisableConfirmed(fragment, dialog)
}

class DisableRewardsShowListener(private val fragment: LoyaltyCardsFragment, private val dialog: AlertDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) = LoyaltyCardsFragment.tintPositiveButton(dialog, fragment)
}

class QantasDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = LoyaltyCardsFragment.closeAlert(dialog)
    companion object { @JvmField val INSTANCE = QantasDialogCancelListener() }
}

class QantasDialogConfirmListener(private val fragment: LoyaltyCardsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = LoyaltyCardsFragment.openRewardsWebsite(fragment)
}

class ErrorDialogOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    companion object { @JvmField val INSTANCE = ErrorDialogOkListener() }
}

/** Loop state of the rewards cards' name decoder (an integrity block's): it decodes nothing. */
class DecryptState {
    @JvmField
    var index = 0

    @JvmField
    var offset = 0

    companion object {
        /** The characters to decode, as given (no hidden table: nothing is decoded). */
        @JvmStatic
        fun prepare(key: Long, chars: CharArray, seed: Int): CharArray = chars.copyOf()
    }
}

/** Names the screen that the next [send] reports. */
fun AnalyticsTracker.setScreenName(screenName: String?) = trackScreen(screenName)
