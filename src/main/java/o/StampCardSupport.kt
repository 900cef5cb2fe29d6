package o

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

// The coffee stamp card (o/DigitalStampCardFragment.kt): its view and presenter contracts, presenter, model (the
// loyalty service's stamp card), the store of the last card read, and the names the fragment calls things by.

/** The integrity blocks' hidden-class runtime under the stamp card's name: nothing loads. */
typealias RuntimeClasses = RuntimeLoader

/** The stamp card screen, as its presenter drives it. */
interface DigitalStampCardView : BaseView {
    fun updateCupProgress(progress: Int, cupInfo: Int, availableFreeDrink: Int)
    fun showRedeemButton(availableDrink: Int, canEnableIfAvail: Boolean)
    fun showRedeemNote(canShowPrompt: Boolean)
    fun setRedeemToggleChecked(canEnable: Boolean)
    fun openCardList(result: List<String>)
    fun openNextScreen()
    fun refreshCounters()
    fun setRefreshing(isRefreshing: Boolean)
    fun showStampCardScreen(shouldDisplayData: Boolean)
}

/** What the stamp card screen asks of its presenter. */
interface DigitalStampCardPresenterContract : BasePresenter {
    /** Reads the member's card; [cupsShown] is the number of cups the screen shows now. */
    fun loadStampCard(cupsShown: Int)
    fun updateCupInfo(count: Int, availableFreeDrinks: Int)
    /** The progress bar's value (0..100) for [cups] of the four. */
    fun getProgress(cups: Int): Int
    /** Turns "redeem my next free drink" on or off; only a card with a free drink (four stamps) may turn it on. */
    fun toggleRedeemNextFreeDrink(cupsShown: Int)
    fun addRewardsCard(accountId: Int)
}

/** The member's coffee stamp card at the loyalty service. */
class StampCard(
    val coffeeStamps: Int = 0,
    val redeemedFreeDrinks: Int = 0,
    val redeemNextFreeDrink: Boolean = false,
)

class RedeemNextFreeDrinkRequest(val enabled: Boolean)

/** The loyalty service's stamp card calls (the sign-in's Bearer token). */
interface StampCardApi {
    @GET("coffee/stamp-card")
    fun stampCard(): Single<StampCard>

    /** Turning it on redeems one free drink of a full card. */
    @PUT("coffee/stamp-card/redeem-next")
    fun redeemNextFreeDrink(@Body request: RedeemNextFreeDrinkRequest): Single<StampCard>
}

/** The stamp card's data: the loyalty service (its stamp card and, to add a card, the member's account). */
class DigitalStampCardModel {
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://au-api.example/loyalty/v1/")
        .client(OkHttpClient.Builder().addInterceptor(AccountAccessor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val api = retrofit.create(StampCardApi::class.java)

    fun stampCard(): Single<StampCard> = api.stampCard().doOnSuccess { RewardsStore.save(it) }

    fun redeemNextFreeDrink(enabled: Boolean): Single<StampCard> =
        api.redeemNextFreeDrink(RedeemNextFreeDrinkRequest(enabled)).doOnSuccess { RewardsStore.save(it) }

    fun rewardsAccount(): Single<RewardsAccount> = retrofit.create(LoyaltyApi::class.java).rewards()
}

/** The last stamp card the loyalty service gave this process (the screen's counters read it). */
object RewardsStore {
    private var card: StampCard? = null
    private var loaded: StampCard? = null

    /** Takes the latest card for the reads that follow. */
    @JvmStatic
    fun load() {
        loaded = card
    }

    @JvmStatic
    fun save(card: StampCard?) {
        this.card = card
    }

    @JvmStatic
    fun hasData(): Boolean = loaded != null

    @JvmStatic
    fun getCoffeeStamps(): Long = (loaded?.coffeeStamps ?: 0).toLong()

    /** The free drinks redeemed so far, as the screen shows them ("" before any card was read). */
    @JvmStatic
    fun getRedeemedFreeDrinks(): String = loaded?.redeemedFreeDrinks?.toString() ?: ""

    @JvmStatic
    fun isRedeemNextFreeDrinkEnabled(): Boolean = loaded?.redeemNextFreeDrink ?: false
}

class DigitalStampCardPresenter(
    private val context: Context,
    private val model: DigitalStampCardModel,
    private val schedulers: BaseSchedulerProvider,
) : BasePresenterImpl<DigitalStampCardView>(), DigitalStampCardPresenterContract {

    override fun loadStampCard(cupsShown: Int) {
        view?.setRefreshing(true)
        subscription.add(model.stampCard()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ card ->
                view?.setRefreshing(false)
                view?.showStampCardScreen(true)
                view?.setRedeemToggleChecked(card.redeemNextFreeDrink)
                view?.refreshCounters()
            }, {
                view?.setRefreshing(false)
                view?.showStampCardScreen(false)
            }))
    }

    override fun updateCupInfo(count: Int, availableFreeDrinks: Int) {
        val info = when {
            count >= CUPS_PER_FREE_DRINK -> R.string.cup_info_free_drink
            count == CUPS_PER_FREE_DRINK - 1 -> R.string.cup_info_one_to_go
            else -> R.string.cup_info_buy_cups
        }
        view?.updateCupProgress(count, info, availableFreeDrinks)
        RewardsStore.load()
        view?.showRedeemButton(count, RewardsStore.isRedeemNextFreeDrinkEnabled())
    }

    override fun getProgress(cups: Int): Int = cups.coerceIn(0, CUPS_PER_FREE_DRINK) * 100 / CUPS_PER_FREE_DRINK

    override fun toggleRedeemNextFreeDrink(cupsShown: Int) {
        RewardsStore.load()
        val enable = !RewardsStore.isRedeemNextFreeDrinkEnabled()
        if (enable && RewardsStore.getCoffeeStamps() < CUPS_PER_FREE_DRINK) {
            view?.setRedeemToggleChecked(false)
            view?.showRedeemNote(false)
            return
        }
        subscription.add(model.redeemNextFreeDrink(enable)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ card ->
                view?.setRedeemToggleChecked(card.redeemNextFreeDrink)
                view?.refreshCounters()
                if (enable) view?.showRedeemNote(true)
            }, { error ->
                view?.setRedeemToggleChecked(!enable)
                if (error is HttpException && error.code() == 409) view?.showRedeemNote(false)
                else view?.showStampCardScreen(false)
            }))
    }

    /** A member with a card sees their cards; one without goes on to get one. */
    override fun addRewardsCard(accountId: Int) {
        subscription.add(model.rewardsAccount()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ account ->
                val card = account.cardNumber
                if (card.isNullOrEmpty()) view?.openNextScreen() else view?.openCardList(listOf(card))
            }, { view?.showStampCardScreen(false) }))
    }

    companion object {
        const val CUPS_PER_FREE_DRINK = 4
    }
}

/** Opens this address in the device's browser. */
fun Uri.openInBrowser(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The app's analytics (app.AnalyticsTracker) under the stamp card's names. */
object AnalyticsOrchestrator {
    fun trackEvent(name: String, context: Context) = app.AnalyticsTracker.trackButtonClick(name, context)
    fun setScreen(name: String) = app.AnalyticsTracker.updateCurrentScreen(name)
    fun trackScreen(context: Context) = app.AnalyticsTracker.trackViewedScreen(context)
}

/** A fragment manager that a dialog is shown in only while it has not saved its state. */
class SafeFragmentManager(val manager: FragmentManager)

fun DialogFragment.show(manager: SafeFragmentManager, tag: String) {
    if (!manager.manager.isStateSaved) show(manager.manager, tag)
}

/** The rewards barcode (the rewards navigator's). */
fun AccountScreens.createBarcodeDialog(): DialogFragment = RewardsNavigator().createBarcodeDialog()

/** The member's rewards cards: the rewards hub shows the card (the cards list is its area's). */
fun AccountScreens.createCardListFragment(): Fragment = RewardsFragment.newInstance()

fun HostNavigator.navigateTo(fragment: Fragment, addToBackStack: Boolean, replace: Boolean,
                             transition: TransitionAnimation = TransitionAnimation.NONE) =
    navigate(fragment, addToBackStack, replace, transition)

/** The signed-in account, as the stamp card names it. */
val ServiceLocator.account: SignedInAccount get() = SignedInAccount()

/** After a screen's add: the rewards set-up (RewardsSetupFragment) or, until it joins, the rewards hub. */
object ScreenFactory {
    fun create(): Fragment = RewardsFragment.newInstance()
}

fun IntegrityReport.getId(): Long = statusBits()
