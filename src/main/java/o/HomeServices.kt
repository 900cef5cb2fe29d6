package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.google.gson.annotations.SerializedName
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The rewards (loyalty) service the home asks for the member's card, points and rewards (Bearer: the sign-in's token). */
interface LoyaltyApi {
    @GET("rewards")
    fun rewards(): Single<RewardsAccount>
}

/** The e-mail verification service (the customer identity platform beside the phone verification, login.example). */
interface EmailVerificationApi {
    /** Whether the signed-in user's address is verified. */
    @GET("email-verification/v1/status")
    fun status(): Single<EmailVerificationStatus>

    /** Sends the verification e-mail (again). */
    @POST("email-verification/v1/emails")
    fun send(): Single<EmailVerificationStatus>
}

/** The address and whether it is verified, or whether the e-mail went. */
class EmailVerificationStatus(val email: String? = null, val verified: Boolean = false, val sent: Boolean = false)

/** The wallet service the home asks for payment methods, receipts and stores, and registers the device's key with. */
interface WalletApi {
    @GET("payment-instruments")
    fun paymentInstruments(): Single<List<PaymentMethod>>

    @GET("receipts")
    fun receipts(@Query("limit") limit: Int, @Query("offset") offset: Int): Single<ReceiptsModel>

    /** The stores within [radius] km of the position, nearest first (StoreApi's v1/site-check-in). */
    @GET("site-check-in")
    fun siteCheckIn(@Query("longitude") longitude: Double, @Query("latitude") latitude: Double,
                    @Query("radius") radius: Double): Single<List<StoreResponse>>
}

/** The home's service clients, created on first use through [instance]; each call carries the sign-in's token. */
class HomeApiClients {
    private val client = OkHttpClient.Builder().addInterceptor(AccountAccessor()).build()

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(JsonFieldNames.gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    val loyalty: LoyaltyApi = retrofit("https://au-api.example/loyalty/v1/").create(LoyaltyApi::class.java)
    val wallet: WalletApi = CepWalletApiProvider.getConverter()
    val emailVerification: EmailVerificationApi = retrofit("https://login.example/").create(EmailVerificationApi::class.java)

    companion object {
        @JvmField
        var instance: HomeApiClients? = null

        @JvmStatic
        fun get(): HomeApiClients {
            if (instance == null) {
                instance = HomeApiClients()
            }
            return instance!!
        }
    }
}

/** The member's rewards account: enrolled or not, the card, the points and what they are worth, the rewards held. */
class RewardsAccount(
    val enrolled: Boolean = false,
    val cardNumber: String? = null,
    val points: Int = 0,
    val pointsValue: String? = null,
    val rewards: List<RewardItem>? = null,
    /** The physical rewards card linked to the account, if any. */
    val rewardCard: String? = null
)

/** A reward the member holds. */
class RewardItem(val id: String? = null, val title: String? = null, val points: Int = 0)

/** One of the user's payment methods; a fuel card says whether its extra security is set up. */
class PaymentMethod(
    val id: String? = null,
    val type: String? = null,
    val maskedNumber: String? = null,
    @SerializedName("default") val isDefault: Boolean = false,
    val securitySetUp: Boolean = true
) {
    val isFuelCard: Boolean get() = "FUEL_CARD".equals(type, true)
}

/** A page of the user's receipts, newest first. */
class ReceiptsModel(val receipts: List<Receipt>? = null)

/** The member's rewards, fetched from the rewards service and kept for the run. */
class RewardsManager {
    @Volatile
    private var account: RewardsAccount? = null

    /** The rewards last fetched; null until fetched. */
    fun cachedRewards(): List<RewardItem>? = account?.let { it.rewards ?: emptyList() }

    /** The account last fetched; null until fetched. */
    fun cachedAccount(): RewardsAccount? = account

    fun fetchAccount(): Single<RewardsAccount> = HomeApiClients.get().loyalty.rewards().doOnSuccess { account = it }

    fun fetchRewards(): Single<List<RewardItem>> = fetchAccount().map { it.rewards ?: emptyList() }

    /** The member's card: the one the rewards service gave, else the one stored with the user. */
    fun cardNumber(context: Context): String? =
        account?.cardNumber?.takeIf { it.isNotEmpty() } ?: UserInfo.getUserInfo(context)?.loyaltyCardNumber

    fun clear() {
        account = null
    }
}

/** The user's receipts: [refresh] asks the wallet for the latest page, [receipts] tells each page that arrives. */
class ReceiptManager {
    private val subject = BehaviorSubject.create<ReceiptsModel>()

    fun refresh() {
        HomeApiClients.get().wallet.receipts(20, 0)
            .subscribeOn(Schedulers.io())
            .subscribe({ subject.onNext(it) }, { android.util.Log.w("ReceiptManager", "receipts: ${it.message}") })
    }

    fun receipts(): Observable<ReceiptsModel> = subject
}

/** The market the app serves the user in, told from the signed-in user's number or else the device's country. */
class RegionService {
    private var detected: Locale? = null

    fun detect(context: Context, subscription: CompositeDisposable, user: BPmeUserInfo?, callback: RegionCallback) {
        val fromAccount = user?.phoneNumber?.startsWith("+61") == true
        val country = if (fromAccount) "AU" else Locale.getDefault().country
        if (country.isNullOrEmpty()) {
            callback.onCancelled()
            return
        }
        if (country !in SUPPORTED) {
            callback.onError(UNSUPPORTED_REGION)
            return
        }
        val region = Locale("en", country)
        detected = region
        callback.onDetected(RegionResult(region, fromAccount))
    }

    /** Runs [action] again after a short wait (kept with the caller's other work). */
    fun retry(context: Context, subscription: CompositeDisposable, action: () -> Unit) {
        subscription.add(Completable.timer(RETRY_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { action() })
    }

    fun currentRegion(): Locale = detected ?: Locale.getDefault()

    companion object {
        val SUPPORTED = setOf("AU")
        const val UNSUPPORTED_REGION = 451
        const val RETRY_SECONDS = 2L
    }
}

/** The signed-in account as the home asks about it: the user, and the passwordless sign-in preference. */
class AccountManager {

    fun currentUser(): BPmeUserInfo? = appContext()?.let { UserInfo.getUserInfo(it) }

    /** Whether the app offers passwordless sign-in (flag "enable-passwordless-login"). */
    fun isPasswordlessAvailable(): Boolean = try {
        LDClient.get().boolVariation("enable-passwordless-login", false)
    } catch (e: LaunchDarklyException) {
        false
    }

    fun isPasswordlessEnabled(): Boolean = appContext()?.getAppPreferences()?.getBoolean(PASSWORDLESS_KEY, false) ?: false

    fun updatePreference(enabled: Boolean, context: Context): Completable = Completable.fromAction {
        context.getAppPreferences().edit().putBoolean(PASSWORDLESS_KEY, enabled).apply()
    }

    fun isPasswordlessUser(context: Context): Boolean = context.getAppPreferences().getBoolean(PASSWORDLESS_KEY, false)

    private fun appContext(): Context? = core.AppContextHolder.instance?.provider?.provideContext()

    companion object {
        const val PASSWORDLESS_KEY = "passwordless_sign_in_enabled"
    }
}

/** The pay-for-fuel flow the home starts at a pump: it keeps the chosen pump and station, then opens the flow's tab. */
class FuelPaymentFlow {
    var pumpId: String? = null
        private set
    var stationAddress: String = ""
        private set

    fun reset() {
        pumpId = null
        stationAddress = ""
    }

    fun start(context: Context, pumpId: String, address: String, loyaltyEnabled: Boolean, mobileEnabled: Boolean,
              subscription: CompositeDisposable) {
        this.pumpId = pumpId
        this.stationAddress = address
        PreferenceStore.putString(context, "selected_pump_number", pumpId)
        if (mobileEnabled) {
            ServiceLocator.instance?.navigator?.navigate(com.bp.mobile.bpme.aus.R.id.navigation_pay_for_fuel)
        }
    }
}
