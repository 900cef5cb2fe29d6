package o

import android.app.Service
import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.core.model.EnrolmentEvent
import com.bp.mobile.bpme.commonlibrary.utils.PreferenceUtils
import com.bp.mobile.bpme.rivendelllibrary.events.RivendellEventBus
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.lang.ref.Reference
import com.bp.mobile.bpme.commonlibrary.core.ServiceLocator as LibraryLocator

/**
 * The rewards enrolment service as its step handlers (`ConsentsResponseHandler`, `TokenExpiredConsumer`,
 * `ErrorStatusConsumer`, `BooleanResultConsumer`, `ErrorLoggingConsumer`) reach it: its consent queue, its
 * subscriptions (disposed with the service), the enrolment events and the stored rewards card number. The two steps
 * the handlers hand back ([bindActivity], [startSync]) are the concrete service's; the tree's enrolment service
 * (`RivendelService`) runs the same flow in private methods and is not one of these.
 */
abstract class SyncService : Service() {
    @JvmField
    val disposables = CompositeDisposable()

    /** The consents the service sends (set in [onCreate], once the service has its context). */
    @JvmField
    var consentManager: ConsentUpdater? = null

    override fun onCreate() {
        super.onCreate()
        consentManager = ConsentUpdater(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /** Goes on with the enrolment for [screen] (the screen the session holds; null without one). */
    abstract fun bindActivity(screen: ScreenHandle?)

    /** Runs the enrolment's access-token step again for the rewards card [token]. */
    abstract fun startSync(context: Context, token: String?)

    companion object {
        /** Keeps [cardNumber] as the user's rewards card number ("" forgets it). */
        @JvmStatic
        fun setStatus(cardNumber: String) {
            LibraryLocator.getInstance().userManager.setLoyaltyCardNumber(cardNumber)
        }

        /** Posts [event] on the enrolment service's bus (the join screen follows it by name). */
        @JvmStatic
        fun postEvent(event: RivendellEnrolmentEvent) {
            RivendellEventBus.getInstance().enrolmentEvents.post(EnrolmentEvent.valueOf(event.name))
        }
    }
}

/** A screen the enrolment serves (the session's current one, [AppContainer.sessionRef]). */
interface ScreenHandle

/**
 * The enrolment's app services as its handlers name them (`if (AppContainer.instance == null) ...`), over the
 * libraries' service locator (`o/RewardsEnrolment.kt`).
 */
class AppContainer {
    @JvmField
    val authRepository = AuthRepository()

    @JvmField
    val tokenService = TokenService()

    @JvmField
    val sessionHelper = SessionHelper()

    /** The screen the enrolment serves; null until one registers. */
    @JvmField
    var sessionRef: Reference<ScreenHandle>? = null

    /** The signed-in user: the stored rewards card and the consents read again. */
    class AuthRepository {
        /** The stored rewards card number ("" once forgotten, null without one). */
        fun getToken(): String? = LibraryLocator.getInstance().userManager.getLoyaltyCardNumber()

        /** The user's consents read again from the identity service. */
        fun observeTokenRefresh(context: Context): Observable<BPmeUserConsents> =
            LibraryLocator.getInstance().userManager.getUserConsents(context)
    }

    /** The rewards session: reset once a card is gone, and the sign-in refreshed before a retry. */
    class SessionHelper {
        fun onSyncSuccess() = LibraryLocator.getInstance().rewardsManager.resetRewards()

        fun refreshAndRetry(context: Context, disposables: CompositeDisposable, retry: Runnable) =
            LibraryLocator.getInstance().rewardsManager.refreshIdpToken(context, disposables, retry)
    }

    companion object {
        @JvmField
        var instance: AppContainer? = null
    }
}

/** The stored rewards card checked at the rewards service: true when the service no longer holds it. */
class TokenService {
    fun createRequest(context: Context): String? = LibraryLocator.getInstance().loyaltyCardService.getCardDetails(context)

    fun send(context: Context, cardNumber: String?): Single<Boolean> =
        LibraryLocator.getInstance().loyaltyCardService.verifyCard(context, cardNumber)
}

/** The enrolment's stored values: [logError] writes [value] under [key] (the access token is cleared with ""). */
object SyncLogger {
    @JvmField
    val errorTag: String = PreferenceUtils.KEY_ACCESS_TOKEN

    @JvmStatic
    fun logError(context: Context, key: String, value: String) = PreferenceUtils.putString(context, key, value)
}

/** The consents read back after a sync: kept, and the enrolment goes on with the session's screen. */
class ConsentSuccessConsumer(private val service: SyncService) : Consumer<Any?> {
    override fun accept(value: Any?) {
        UserConsentsCache.getInstance().responseGetUserConsents = value as BPmeUserConsents?
        if (AppContainer.instance == null) AppContainer.instance = AppContainer()
        service.bindActivity(AppContainer.instance!!.sessionRef?.get())
    }
}

/** A failed consent sync ends the enrolment as an invalid session. */
class ConsentErrorConsumer(private val service: SyncService) : Consumer<Any?> {
    override fun accept(value: Any?) {
        SyncService.postEvent(RivendellEnrolmentEvent.ERROR_ENROLMENT_NOT_INVALID_SESSION_ID_EVENT)
        service.stopSelf()
    }
}

/** The I/O scheduler as the enrolment handlers ask for it. */
object IoSchedulerProvider {
    @JvmStatic
    fun get(): app.WorkScheduler = app.BackgroundScheduler.instance()
}

/** The main thread's scheduler as the enrolment handlers ask for it. */
object MainSchedulerProvider {
    @JvmStatic
    fun get(): app.WorkScheduler = app.ForegroundScheduler.instance()
}
