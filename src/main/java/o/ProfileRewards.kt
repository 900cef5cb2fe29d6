package o

import android.content.Context
import app.LoyaltyStatus
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.http.GET
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The profile's rewards presenter of another version (o/ProfileRewardsPresenter.java), written from its calls:
// its base, contract, callbacks and services. No screen in the tree has its view (o.ProfileView), so nothing creates it.

/** The presenter's calls (the file names it ProfileCallback: o/ProfileCallback.java is a display contract). */
interface ProfileRewardsContract {
    fun loadMarketingOffers()
    fun linkCard(memberId: String)
    fun formatPoints(points: Double): String
    fun onSwitchOptionSelected(option: String)
    fun confirmSelection(selection: String)
    fun loadRewards()
    fun refreshRewards(fromSwitchCallback: Boolean)
    fun onPause()
    fun onResume()
}

/** An offer as the rewards view lists it. */
class OfferItem(@JvmField var id: String?, @JvmField var name: String?, @JvmField var endDate: String?, @JvmField var imageUrl: String?)

/**
 * The signed-in member as the rewards presenter reads it (the file names it AuthenticationState, here the biometric
 * set-up's states): the earn flags once the member's data is known, the linked payment cards, the offers' dates.
 */
class RewardsAuthState(private val context: Context) {
    /** The member's data (earn preference) is known for this run. */
    fun isLoggedIn(): Boolean = LoyaltyStatus.instance.details != null

    fun getUserSession(): EarnSession = EarnSession(LoyaltyStatus.instance.details?.earnPreference)

    /** The stored user's e-mail. */
    fun getUserId(): String = UserInfo.getUserInfo(context)?.email.orEmpty()

    /** The linked cards less the member's own rewards card. */
    fun filterPaymentCards(cards: List<String>?): List<String> {
        val own = app.CardSession().getCardNumber()
        return cards.orEmpty().filter { it.isNotEmpty() && it != own }
    }

    /** Whether [currentDate] comes before the end of the offer's last day ([endDate], yyyyMMdd); unreadable: no. */
    fun isBefore(endDate: String?, currentDate: Date): Boolean {
        val end = runCatching { SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(endDate.orEmpty()) }.getOrNull() ?: return false
        return currentDate.before(Date(end.time + 24 * 60 * 60 * 1000L))
    }

    class EarnSession(private val earnPreference: String?) {
        fun isStandardEarn(): Boolean = earnPreference == BrandFlag.BP_FLAG.value
        fun isPartnerEarn(): Boolean = earnPreference == BrandFlag.QANTAS_FLAG.value
    }
}

/**
 * The presenter's base: its context, member state and offers. The member's marketing offers come from the loyalty
 * service (XML `getMarketingOffers`, [LongVariant]) and are kept until [clearOffers].
 */
abstract class ProfileBasePresenter(
    @JvmField val context: Context,
    @JvmField protected val authState: RewardsAuthState,
    @JvmField protected val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<ProfileView>(), ProfileRewardsContract {

    @JvmField
    protected var marketingOffersResponse: MarketingOffersResponse? = null

    override fun loadMarketingOffers() {
        view?.showProgress()
        currentDate = Date()
        if (AppServices.INSTANCE == null) AppServices.INSTANCE = AppServices()
        val token = AppServices.INSTANCE!!.mediaSessionState.getMediaTitle()
        val card = ServiceLocator.get().storage.getCardNumber()
        subscription.add(ServiceFactory.create(LongVariant::class.java, LoyaltyRewardsManager.LOYALTY_BASE, true)
            .getMarketingOffers(MarketingOffersRequest(token, card))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ answer ->
                marketingOffersResponse = answer
                loadMarketingOffers()
            }, {
                view?.hideProgress()
                view?.showNoOffers()
            }))
    }

    /** The list is emptied before the offers are shown again. */
    protected fun prepareOffers() {
        view?.clearOffers()
    }

    protected fun showOffer(offer: MarketingOffer) {
        view?.showOffer(createOfferItem(offer))
    }

    protected open fun createOfferItem(offer: MarketingOffer): OfferItem =
        OfferItem(offer.id, offer.title, offer.endDate, offer.imageUrl)

    protected open fun addOffer(offer: MarketingOffer) = showOffer(offer)

    protected open fun clearOffers() {
        marketingOffersResponse = null
    }

    /** While the standard earn shows, a failed loyalty status asks the view to refresh. */
    protected fun observeSessionState() {
        subscription.add(LoyaltyStatus.subject.filter { it == LoyaltyStatus.Status.ERROR }
            .observeOn(schedulerProvider.ui())
            .subscribe({ view?.showRefresh() }, {}))
    }

    companion object {
        /** The offers' reference date, set at each load. */
        @JvmField
        var currentDate: Date = Date()
    }
}

/** The linked cards' answer, as the presenter reads it. */
interface LinkedCardsResult

interface CardListResponse : LinkedCardsResult {
    fun getExtraLinkedCardNumbers(): List<String>
}

interface CardsCallback {
    fun onSuccess(response: LinkedCardsResult)
    fun onError(errorCode: Int)
    fun onFailure(error: Throwable)
}

interface UserDataCallback {
    fun onUserData(userDataResponse: GetUserDataResponse)
    fun onRetry()
    fun onUserDataError(error: Throwable)
}

/** An earn preference switch's outcome (o/CardSwitchCallback.java). */
interface SwitchCallback {
    fun onSwitched(result: ListItemType)
    fun onSwitchError(errorCode: Int)
    fun onSwitchFailure(error: Throwable)
}

/** The rewards presenter's events. */
object ProfileTracker {
    @JvmStatic
    fun trackEvent(name: String, context: Context) = app.AnalyticsTracker.trackEvent(name, context)
}

/** After a fresh token the linked cards are read again for the member's card. */
class ProfileCallbackWrapper(private val presenter: ProfileRewardsPresenter) : Runnable {
    override fun run() = presenter.linkCard(ServiceLocator.get().storage.getCardNumber())
}

/** The rewards answer's linked payment cards (GET /loyalty/v1/rewards, `linkedCards`). */
interface LinkedPaymentCardsApi {
    @GET("rewards")
    fun rewards(): Single<LinkedPaymentCards>
}

class LinkedPaymentCards(val linkedCards: List<LinkedPaymentCard>? = null) : CardListResponse {
    override fun getExtraLinkedCardNumbers(): List<String> = linkedCards.orEmpty().mapNotNull { it.maskedNumber }
}

class LinkedPaymentCard(val maskedNumber: String? = null, val type: String? = null)

/**
 * The rewards presenter's services (ServiceLocator.service): linked payment cards, the member's data (XML `gud`) and
 * the earn preference switch (XML `cep`), each with a fresh loyalty token; a refused sign-in is status 35.
 */
class ProfileRewardsService {
    private var retried = false

    fun fetchLinkedCards(context: Context, memberId: String, disposables: CompositeDisposable, callback: CardsCallback) {
        disposables.add(ServiceFactory.create(LinkedPaymentCardsApi::class.java, LoyaltyRewardsManager.LOYALTY_BASE, true)
            .rewards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ retried = false; callback.onSuccess(it) }, { error ->
                if (error is HttpException) callback.onError(if (error.code() == 401) 35 else error.code())
                else callback.onFailure(error)
            }))
    }

    /** Gets a fresh loyalty token and runs [retry], once until a call succeeds; a refused refresh runs nothing. */
    fun refreshTokenAndRetry(context: Context, disposables: CompositeDisposable, retry: Runnable) {
        if (retried) return
        retried = true
        disposables.add(LoyaltyRewardsManager().fetchAccessToken(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ retry.run() }, {}))
    }

    /** Switches [card] to [selection]; switched, the member's earn flags follow it. */
    fun switchEarnPreference(context: Context, disposables: CompositeDisposable, card: String, selection: String,
                             callback: SwitchCallback) {
        disposables.add(LoyaltyRewardsManager().switchEarnPreference(context, card, selection)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                if (answer.status != 0) return@subscribe callback.onSwitchError(answer.status)
                retried = false
                LoyaltyStatus.instance.details?.earnPreference = selection
                callback.onSwitched(answer)
            }, { callback.onSwitchFailure(it) }))
    }

    /** A switch needs the member's card. */
    fun canSwitch(context: Context): Boolean = ServiceLocator.get().storage.getCardNumber().isNotEmpty()

    /** The member's Qantas Frequent Flyer number, once the member's data is known. */
    fun getPartnerMemberNumber(): String? = LoyaltyStatus.instance.details?.qantasMembership

    /** The member's data, kept as the member's earn flags; no loyalty token: [UserDataCallback.onRetry]. */
    fun fetchUserData(context: Context, disposables: CompositeDisposable, userId: String, callback: UserDataCallback) {
        val card = ServiceLocator.get().storage.getCardNumber()
        disposables.add(LoyaltyRewardsManager().fetchAccessToken(context, card)
            .flatMap { token ->
                ServiceFactory.create(UserDataApi::class.java, LoyaltyRewardsManager.LOYALTY_BASE).fetch(CardTokenInfo(token, card))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LoyaltyStatus.instance.details = LoyaltyStatus.fromResponse(it)
                callback.onUserData(it)
            }, { error -> if (error is IllegalStateException) callback.onRetry() else callback.onUserDataError(error) }))
    }
}
