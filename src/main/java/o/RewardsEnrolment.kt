package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.RequestVnrGeneral
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.ResponseVnrGeneral
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.core.callback.LoyaltyCardCallback
import com.bp.mobile.bpme.commonlibrary.core.model.EnrolmentEvent
import com.bp.mobile.bpme.loyalty.model.AddCardResult
import com.bp.mobile.bpme.loyalty.model.ApiResult
import com.bp.mobile.bpme.rivendelllibrary.events.RivendellEventBus
import com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken.RequestNvGeneral
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator as LibraryLocator

/**
 * What the rewards enrolment service (`RivendelService`) asks of the app through the libraries' service locator:
 * the rewards manager (the card request `vnrcip` and the loyalty access token `nvcip` at the loyalty service, the
 * hub's rewards), the user manager (the signed-in user's consents and stored rewards card), the loyalty card service
 * (the new card checked at the rewards service) and the referral code a dynamic link brought.
 */
open class LoyaltyRewardsManager : LibraryLocator.RewardsManager {
    private var idpRetries = 0

    override fun openRewards(context: Context) = RewardsNavigator().openRewards(context)

    private fun hubRewards(): RewardsManager {
        if (ServiceLocator.instance == null) ServiceLocator.instance = ServiceLocator()
        return ServiceLocator.instance.rewardsManager
    }

    /** Forgets the rewards the hub last read. */
    fun resetRewards() = hubRewards().clear()

    /** Asks the loyalty service for the signed-in customer's card (with the referral code, if any). */
    fun requestLoyaltyCard(context: Context, disposables: CompositeDisposable, callback: LoyaltyCardCallback) {
        val token = signInToken(context)
        if (token == null) {
            callback.onError(STATUS_TOKEN_EXPIRED)
            return
        }
        val referral = ReferralManager().getReferralCode(context).ifEmpty { null }
        // The tree's builder of the call (o/MessagingState.java): on the io scheduler, answered on the main thread.
        @Suppress("UNCHECKED_CAST")
        val call = MessagingState(RequestVnrGeneral.Cip(UserInfo.getSalesforceId(context), token, referral)).invoke()
            as Single<ResponseVnrGeneral.ResponseVnrcip>
        disposables.add(call
            .subscribe({ answer ->
                if (answer.status == 0 && answer.cardNumber.isNotEmpty()) callback.onSuccess(answer.cardNumber)
                else callback.onError(answer.status)
            }, { callback.onFailure(it) }))
    }

    /** Keeps the new card with the signed-in user. */
    fun registerLoyaltyCard(context: Context, loyaltyNumber: String): Completable =
        Completable.fromAction { LoyaltyUserManager.storeCard(context, loyaltyNumber) }

    /** The loyalty access token for the user's card (`nvcip`); the service's "token expired" status fails as such. */
    fun fetchAccessToken(context: Context): Single<String> =
        Single.defer { fetchAccessToken(context, LoyaltyUserManager.storedCard(context).orEmpty()) }

    /** Switches [card] to [preference] (XML `cep`) with a fresh loyalty token for the card; the service's answer. */
    fun switchEarnPreference(context: Context, card: String, preference: String): Single<ListItemType> =
        fetchAccessToken(context, card).flatMap { token ->
            ServiceFactory.create(EarnPreferenceApi::class.java, LOYALTY_BASE)
                .switchPreference(CardEarnPreference().apply {
                    cardNumber = card
                    earnPreference = preference
                    this.token = token
                })
        }

    /** The loyalty access token for [card] (`nvcip`). */
    fun fetchAccessToken(context: Context, card: String): Single<String> = Single.defer {
        ServiceFactory.create(NvApi::class.java, LOYALTY_BASE)
            .getNvcip(RequestNvGeneral.Primary(card, UserInfo.getSalesforceId(context), signInToken(context).orEmpty()))
            .firstOrError()
            .map { answer ->
                when (answer.status) {
                    0 -> answer.accessToken
                    STATUS_TOKEN_EXPIRED -> throw IllegalStateException("IDP Token Expired")
                    else -> throw IllegalStateException("Loyalty access token refused: status ${answer.status}")
                }
            }
    }

    /** Reads the member's rewards again for the hub. */
    fun loadRewards(context: Context, disposables: CompositeDisposable, cardNumber: String?, listener: Any?) {
        disposables.add(hubRewards().fetchAccount().subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    /**
     * Runs [retry] again while the stored sign-in is live, once per run; without one (or after that) the enrolment
     * ends as an invalid session.
     */
    fun refreshIdpToken(context: Context, disposables: CompositeDisposable, retry: Runnable) {
        if (signInToken(context) != null && idpRetries++ < 1) {
            retry.run()
        } else {
            idpRetries = 0
            RivendellEventBus.getInstance().enrolmentEvents.post(EnrolmentEvent.ERROR_ENROLMENT_NOT_INVALID_SESSION_ID_EVENT)
        }
    }

    companion object {
        const val LOYALTY_BASE = "https://au-api.example/loyalty/v1/"
        const val STATUS_TOKEN_EXPIRED = 32

        /** The stored sign-in's access token; null without a live one. */
        fun signInToken(context: Context): String? = AccessTokenReader.read(context)?.accessToken
    }
}

/** The signed-in user as the enrolment uses it: the consents, the stored rewards card, and sign-out. */
class LoyaltyUserManager(private val registration: LibraryLocator.SessionManager?) : LibraryLocator.SessionManager {
    override fun signOut() {
        registration?.signOut()
    }

    fun getUserConsents(context: Context): Observable<BPmeUserConsents> = UserConsentService().getUserConsents(context)

    /** The stored user's rewards card ("" once forgotten; null without one). */
    fun getLoyaltyCardNumber(): String? = LibraryLocator.getInstance().context?.let { storedCard(it) }

    fun setLoyaltyCardNumber(cardNumber: String) {
        LibraryLocator.getInstance().context?.let { storeCard(it, cardNumber) }
    }

    companion object {
        fun storedCard(context: Context): String? = UserInfo.getUserInfo(context)?.loyaltyCardNumber

        fun storeCard(context: Context, cardNumber: String) {
            val user = UserInfo.getUserInfo(context) ?: BPmeUserInfo()
            user.loyaltyCardNumber = cardNumber
            PrefsHelper.saveObject(context, SignInSession.USER_INFO_KEY, user)
        }
    }
}

/** The user's rewards cards as the rewards service holds them. */
class LoyaltyCardService {
    private fun hubRewards(): RewardsManager {
        if (ServiceLocator.instance == null) ServiceLocator.instance = ServiceLocator()
        return ServiceLocator.instance.rewardsManager
    }

    /** The card is added once the rewards service holds it as the member's; otherwise a failure (404). */
    fun addCard(loyaltyNumber: String): Single<ApiResult> = hubRewards().fetchAccount().map { account ->
        if (account.enrolled && account.cardNumber == loyaltyNumber) AddCardResult.CardAdded(loyaltyNumber)
        else ApiResult.Failure(404)
    }

    fun refreshCards(context: Context): Completable = hubRewards().fetchAccount().ignoreElement()

    fun getCardDetails(context: Context): String? = LoyaltyUserManager.storedCard(context)

    /** True when the rewards service no longer holds [cardNumber] as the member's card. */
    fun verifyCard(context: Context, cardNumber: String?): Single<Boolean> =
        hubRewards().fetchAccount().map { !it.enrolled || it.cardNumber != cardNumber }
}

/** The referral code the user came with (a dynamic link's `referralCode`; "" without one). */
class ReferralManager {
    fun getReferralCode(context: Context): String = InvocationData.value.orEmpty()
}
