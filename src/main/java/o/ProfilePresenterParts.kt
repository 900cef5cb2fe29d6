package o

import android.content.Context
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/*
 * The UK rewards card link presenter's parts (o/ProfilePresenter.java), written from its calls. No screen in the tree
 * has its view and nothing creates the presenter (README "Account and profile").
 */

/** The card link screen as its presenter drives it (progress from [BaseView]). */
interface ProfileView : BaseView {
    fun onDataLoaded()
    fun openSettings()
    fun openLinkCard()
    fun reloadCards()
    fun fetchUserData()
    fun showNoLinkedCard()
    fun showLinkedCards(cards: List<String>)

    // The rewards presenter's calls (o/ProfileRewardsPresenter.java, o/CardSwitchCallback.java): its offers, linked
    // payment cards and earn preference.
    fun clearOffers()
    fun showOffer(offer: OfferItem)
    fun showNoOffers()
    fun refreshOffers()
    fun showNoCards()
    fun showCards(cards: List<String>)
    fun showSavingSelection()
    fun showSwitchDialog(title: Int, message: Int, button: Int, selection: String)
    fun showSwitchUnavailable()
    fun showNoSelection()
    fun showRefresh()
    fun showSwitchError()
    fun showPartnerEarnState()
    fun showPartnerEarnDetails()
    fun showStandardEarnState()
    fun showStandardEarnDetails()
    fun showIcon(text: Int, icon: Int)
}

/** What the screen hands its presenter for the loyalty calls (the presenter reaches them through [ServiceLocator]). */
interface ProfileInteractor

/**
 * The presenter's base (the file names it BasePresenter; the tree's o.BasePresenter is an ML Kit message): its context,
 * view, interactor and schedulers, its subscriptions, and the two steps the presenter provides.
 */
abstract class CardLinkPresenterBase(
    context: Context,
    @JvmField protected var view: ProfileView,
    @JvmField protected val interactor: ProfileInteractor,
    @JvmField protected val schedulerProvider: BaseSchedulerProvider
) : BasePresenterContract {
    @JvmField
    protected val contextProvider = WeakReference(context)

    @JvmField
    protected val cardNumberMapper = CardNumberMapper()

    /** The common presenter's subscriptions and screen-viewed reporting. */
    private val screen = object : BasePresenterImpl<ProfileView>() {}

    fun getSubscription(): CompositeDisposable = screen.subscription

    /** A request failed: the progress ends. */
    protected fun onRequestFailed() = view.hideProgress()

    protected abstract fun unlinkCard()

    abstract fun loadCards(cardNumber: String)

    override fun initView(view: BaseView) {
        this.view = view as ProfileView
        screen.initView(view)
    }

    override fun destroy() = screen.destroy()

    override fun registerAppScreenViewedEvent(context: Context) = screen.registerAppScreenViewedEvent(context)

    companion object {
        @JvmField
        val reflectionCache = ReflectionCache
    }
}

/** The linked card numbers as the presenter lists them: a list of its own, which it may change. */
class CardNumberMapper {
    fun map(numbers: List<String>?): MutableList<String> = ArrayList(numbers.orEmpty())
}

/**
 * The UK loyalty service's card calls (link, unlink, the linked cards, the member's data, a fresh token): nothing in the
 * tree provides them (as the loyalty login's [AuthService]), so [ServiceLocator.cardRepository] stays empty.
 */
interface LoyaltyCardRepository {
    fun linkCard(context: Context?, cardNumber: String, token: String, subscription: CompositeDisposable, callback: CardLinkCallback)
    fun unlinkCard(context: Context?, cardNumber: String, token: String, subscription: CompositeDisposable, callback: CardLinkCallback)
    fun fetchCards(context: Context?, cardNumber: String, subscription: CompositeDisposable, callback: LoginActions.AuthCallback)
    fun fetchUserData(context: Context?, subscription: CompositeDisposable, cardNumber: String, callback: LoginActions.UserDataCallback)
    /** Gets a fresh loyalty token, then runs [then]. */
    fun refreshSession(context: Context?, subscription: CompositeDisposable, then: Runnable)
    fun isLinked(context: Context?): Boolean
    /** Opens the screen that follows the card link. */
    fun navigate(context: Context?, transition: TransitionType)
    /** True while the cards are to be read again ([ProgressTracker.loading]). */
    fun isLoadingPending(): Boolean
    /** True while the member's data is to be read again ([ProgressTracker.refreshing]). */
    fun isRefreshPending(): Boolean
}

/** Whether the cards and the member's data are to be read again when the screen shows. */
object ProgressTracker {
    @JvmStatic
    var loading = false

    @JvmStatic
    var refreshing = false
}

/** Whether progress shows over the content: once the content is shown (the linked cards screens' state). */
object ProgressSettings {
    @JvmStatic
    fun prepare() = ContentViewState.ensureContentView()

    @JvmStatic
    fun isProgressOnTop(): Boolean? = ContentViewState.isContentReady()
}

/** The stored user's rewards card, as the card link presenter reads and forgets it. */
class LoyaltyCardSession {
    private fun context(): Context? = ActivityHolder.instance?.activityRef?.get()

    fun getCardNumber(): String = context()?.let { LoyaltyUserManager.storedCard(it) }.orEmpty()

    fun setCardNumber(cardNumber: String) {
        context()?.let { LoyaltyUserManager.storeCard(it, cardNumber) }
    }
}

/** The rewards state kept for the session; an unlink puts a fresh one in its place. */
class AppStateHolder {
    @JvmField
    var state: RewardsManager? = null

    companion object {
        private val instance = AppStateHolder()

        @JvmStatic
        fun getInstance(): AppStateHolder = instance
    }
}

object AppStateFactory {
    /** The shared rewards state, emptied (the hub reads the member again). */
    @JvmStatic
    fun createDefault(): RewardsManager = ServiceLocator.get().rewardsManager.also { it.clear() }
}

/** An integrity block's string decoder position (its length and index). */
class decodeBegin {
    @JvmField
    var length = 0

    @JvmField
    var index = 0
}
