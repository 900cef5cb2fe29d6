package o

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.MetaData
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrument
import com.bp.mobile.bpme.commonlibrary.api.model.TenderType
import com.bp.mobile.bpme.commonlibrary.api.model.TransactionDetail
import com.bp.mobile.bpme.commonlibrary.ui.widget.RatingBarView
import com.bp.mobile.bpme.commonlibrary.utils.snackbar.SnackBarUtils
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.RTMDResponse
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.TransactionStatus
import com.bp.mobile.bpme.payforfuellibrary.service.TransactionBackgroundService
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.lang.ref.Reference
import java.util.Locale
import java.util.concurrent.TimeUnit

/*
 * The names the transaction-complete receipt (o/PaymentProcessingFragment.kt, o/BaseTransactionCompletePresenter.kt)
 * gives the things it uses.
 */

/** The receipt's Apptentive-style rating: one of the rating bar's faces. */
typealias SelectedRating = common.Rating

/** The face chosen on the rating bar, if any. */
val RatingBarView.rating: SelectedRating?
    get() = selectedRating

fun RatingBarView.setSelectedRating(rating: SelectedRating?) {
    selectedRating = rating
}

/** The receipt screen's own state (the screen calls it TransactionSession): the stars given, where it shows. */
class ReceiptSession {
    /** The stars given on the receipt (null: none yet). */
    var rating: Int? = null

    /** Where the receipt's follow-up screens are shown. */
    val screenConfig = ScreenConfig(R.id.nav_fragment_container)

    class ScreenConfig(val containerId: Int)

    companion object {
        @JvmField
        var instance: ReceiptSession? = null
    }
}

/** Who follows the transaction in hand on screen (cleared when the receipt is left). */
private var transactionCallback: Any? = null

fun TransactionSession.setCallback(callback: Any?) {
    transactionCallback = callback
}

// ---- the receipt's services, as ServiceLocator hands them out ----

/** The host activity as the receipt's screen talks to it: title, back stack, main thread. */
object ActivityBridge {
    private var interactionListener: Any? = null

    private fun activity(): Activity? = NavigationTarget.activity()

    fun onScreenResumed() {
        interactionListener = null
    }

    fun setInteractionListener(listener: Any?) {
        interactionListener = listener
    }

    fun canPopBackStack(): Boolean =
        (activity() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.isStateSaved == false

    fun setToolbarTitle(title: String, background: Int) {
        (activity() as? app.FlowHost)?.setupToolbar(title, R.drawable.ic_close, background)
    }

    fun runOnUiThread(action: () -> Unit) {
        val activity = activity()
        if (activity != null) activity.runOnUiThread(action) else Handler(Looper.getMainLooper()).post(action)
    }
}

/** Whether the site's terminal went offline during the transaction (the receipt then comes by e-mail). */
object TerminalStatusHandler {
    var terminalClosed: Boolean = false
        private set

    fun setTerminalClosed(closed: Boolean) {
        terminalClosed = closed
    }
}

/** Asks for feedback after a low rating of the transaction. */
object RatingFeedback {
    fun show(fragmentManager: FragmentManager, context: Context?, rating: Float, transactionId: String) {
        val activity = context ?: return
        AnalyticsHelper.logEvent("low_rating_feedback")
        AlertDialog.Builder(activity)
            .setTitle("Sorry to hear that")
            .setMessage("You rated transaction $transactionId ${rating.toInt()} of 5. Tell us what went wrong through Help.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

/** The feedback prompt's settings for a screen: the screen's context. */
object ReceiptFeedbackConfig {
    fun forContext(context: Context?): Context? = context
}

/** The transaction in hand (o/TransactionSession.kt), as the receipt forgets it. */
object TransactionStore {
    fun clear() = TransactionSession.clear()
}

/** Home (o/HomeNavigator.kt) as the receipt opens it: the app's first screen. */
fun HomeNavigator.open(context: Context?, hint: TransitionType) {
    if (context != null) openHome(context)
}

/** Starts a new fuel purchase: the pay-for-fuel tab. */
object FlowLauncher {
    fun launch(activity: ActivityBase?) = NavigationTarget.selectTab(R.id.navigation_pay_for_fuel)
}

val ServiceLocator.activityBridge: ActivityBridge get() = ActivityBridge
val ServiceLocator.terminalStatusHandler: TerminalStatusHandler get() = TerminalStatusHandler
val ServiceLocator.ratingFeedback: RatingFeedback get() = RatingFeedback
val ServiceLocator.feedbackConfig: ReceiptFeedbackConfig get() = ReceiptFeedbackConfig
val ServiceLocator.transactionStore: TransactionStore get() = TransactionStore
val ServiceLocator.homeNavigator: HomeNavigator get() = HomeNavigator()
val ServiceLocator.alternateNavigator: FlowLauncher get() = FlowLauncher
fun ServiceLocator.flowLauncher(): FlowLauncher = FlowLauncher
val ServiceLocator.currentActivity: Reference<*>? get() = ActivityHolder.instance?.activityRef

/** Shows [screen] in the host's container, on the back stack. */
fun HostNavigator.openScreen(containerId: Int, screen: Fragment, hint: TransitionType, replace: Boolean) =
    navigate(screen, true, replace, hint)

/** The back stack's entries, oldest first. */
val FragmentManager.backStackEntries: List<FragmentManager.BackStackEntry>
    get() = (0 until backStackEntryCount).map { getBackStackEntryAt(it) }

fun SnackBarUtils.createSnackBar(view: View, text: CharSequence, duration: Int, maxLines: Int): Snackbar =
    make(view, text, duration, maxLines)

// ---- small helpers the receipt calls ----

/** The receipt's analytics events (button clicks of the app's tracker). */
object AnalyticsHelper {
    @JvmStatic
    fun logEvent(name: String) {
        val context = NavigationTarget.activity() ?: return
        app.AnalyticsTracker.trackButtonClick(name, context)
    }
}

/** An analytics event by its label. */
object AnalyticsManager {
    @JvmStatic
    fun trackEvent(label: String, context: Context) = app.AnalyticsTracker.trackButtonClick(label, context)
}

/** Attribution events: the app's AppsFlyer tracker (o/AppsFlyerTracker.kt). */
object AppsFlyerEvents {
    @JvmStatic
    fun trackEvent(name: String, context: Context, success: Boolean) = AppsFlyerTracker.logEvent(name, context, success)
}

/** The AppsFlyer customer id (o/AppsFlyerTracker.kt): the signed-in user's id. */
object CustomerIdStore {
    @JvmStatic
    fun getCustomerId(context: Context): String = ReceiptUser.getUserId(context)
}

/** The attribution events logged, in the device log. */
object EventLog {
    @JvmStatic
    fun log(message: String) {
        android.util.Log.d("EventLog", message)
    }
}

/** Runs an attribution task (AppsFlyer is set up when the app starts, before any screen logs an event). */
object Utils {
    @JvmStatic
    fun awaitAnalyticsInit(task: () -> Unit) = task()
}

fun AnalyticsTracker.trackEvent(eventName: String) {
    val context = NavigationTarget.activity() ?: return
    trackEvent(eventName, context)
}

fun ScreenTracker.sendScreenView(context: Context) = AnalyticsTracker.trackContext(context)

fun IntegrityReport.signature(): Long = packedValue()

fun IntegrityReporter.collect(report: MismatchReport) = MismatchReports.submit(report)

/** A plain alert with an OK button. */
object DialogUtils {
    @JvmStatic
    fun showDialog(context: Context, title: String, message: String) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}

/** A string resource in a text appearance. */
object StyledTextUtils {
    @JvmStatic
    fun styledText(context: Context?, text: Int, style: Int): CharSequence {
        val value = context?.getString(text) ?: return ""
        return SpannableString(value).apply { setSpan(TextAppearanceSpan(context, style), 0, value.length, 0) }
    }
}

/** A button of the receipt's dialogs that ends the transaction on screen: home. */
object DialogButtonHandler {
    @JvmStatic
    fun handleClick() {
        TransactionSession.clear()
        NavigationTarget.selectTab(R.id.navigation_home)
    }
}

/** The card network's icon, or -1 where the app has none. */
object CardIcons {
    @JvmStatic
    fun getIconRes(cardType: String?): Int {
        val context = core.AppContextHolder.instance?.provider as? Context ?: return -1
        val name = "ic_card_" + (cardType ?: return -1).lowercase(Locale.ROOT)
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) -1 else id
    }
}

/** The account a transaction was paid with: its type and card network. */
class SelectedAccount(val accountTypeUri: String, val cardType: String?)

object AccountUtils {
    private const val REWARDS = "paydiant:payment-account-management.accounttype#BPRPOINTS"

    @JvmStatic
    fun hasAccountType(account: SelectedAccount, accountTypeUri: String): Boolean =
        account.accountTypeUri.equals(accountTypeUri, ignoreCase = true)

    @JvmStatic
    fun isRewardsAccount(account: SelectedAccount): Boolean = hasAccountType(account, REWARDS)
}

/** The receipt's Rx errors: logged, the screen carries on. */
object RxErrorHandler {
    @JvmField
    val DEFAULT = Consumer<Throwable> { android.util.Log.w("RxErrorHandler", it) }
}

/** How long the receipt waits for the payment's result (ms); the system property `receipt.timeout.ms` sets it. */
object TimeoutConfig {
    @JvmStatic
    fun getTimeout(default: Long): Long = System.getProperty("receipt.timeout.ms")?.toLongOrNull() ?: default
}

/** The payment processor's status codes that are no payment. */
object PaymentStatusCodes {
    @JvmStatic
    fun isIncorrectReceipt(code: Int) = code == 422

    @JvmStatic
    fun isAuthenticationError(code: Int) = code == 401 || code == 403
}

object PaymentResultCodes {
    /** 4xx and 5xx: the payment failed. */
    @JvmStatic
    fun isFailure(code: Int) = code >= 400
}

/** Makes a text's links open (the receipt's help link). */
object LinkTextBinder {
    @JvmStatic
    fun bind(text: android.widget.TextView, subscriptions: CompositeDisposable) {
        text.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }
}

/** The survey the receipt may offer after a transaction. */
enum class SurveyEvent { TRANSACTION_COMPLETE }

/** The banner under the receipt: an offer, the points earned, or none. */
sealed class RewardBanner {
    class Offer : RewardBanner()
    class Points : RewardBanner()
    class None : RewardBanner()

    override fun equals(other: Any?) = other != null && other.javaClass == javaClass
    override fun hashCode() = javaClass.hashCode()
}

/** The points line of the receipt: its visibility and texts. */
sealed class LoyaltyPointsStatus(val visibility: Int, val titleRes: Int, val descriptionRes: Int, val linkRes: Int) {
    class Earned : LoyaltyPointsStatus(View.VISIBLE, R.string.receipt_points_title, R.string.receipt_points_description, R.string.receipt_points_link)
    class Partial : LoyaltyPointsStatus(View.VISIBLE, R.string.receipt_points_title, R.string.receipt_points_partial, R.string.receipt_points_link)
    class Failed : LoyaltyPointsStatus(View.VISIBLE, R.string.receipt_points_title, R.string.receipt_points_failed, R.string.receipt_points_link)
    class NotAvailable : LoyaltyPointsStatus(View.GONE, 0, 0, 0)

    override fun equals(other: Any?) = other != null && other.javaClass == javaClass
    override fun hashCode() = javaClass.hashCode()
}

// ---- the payments answer, as the presenter reads it ----

fun Payload.GetTransactionEvents.getResponse(): RTMDResponse = response
fun ResponseError.HttpError.getCode(): Int = code
fun TransactionResponse.getMetaData(): MetaData? = metaData
fun TransactionResponse.getTransactionDetail(): TransactionDetail? = transactionDetail
fun MetaData.getCustomerUri(): String? = customerUri
fun PaymentInstrument.getTenderType(): TenderType? = tenderType
fun TenderType.getNetworkTypeUri(): String? = networkTypeUri

/** The transaction's events answer (GET v1/mobile-fuel-transactions/{id}/events) as the receipt keeps it. */
class TransactionResponseMapper {
    fun map(response: RTMDResponse): TransactionResponse {
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(response.retrieveMobileTransactionMetadataRequest ?: Any()), TransactionResponse::class.java)
    }
}

/**
 * How the receipt follows the transaction through the bound service (o/PaymentBinderService): polled every 2 s until
 * the transaction reaches the awaited status (or FAILED); an answer the server refuses counts as a try, and after the
 * service's MAX_RETRIES tries the refusal is the result. (Each answer passes takeUntil to the filter before takeUntil
 * tests it, so the filter counts a refused answer and takeUntil reads the count.)
 */
object BasePaymentBinderService {
    @JvmStatic
    fun repeatHandler(completions: Observable<Any>): ObservableSource<*> =
        completions.delay(TransactionBackgroundService.POLLING_DELAY_ACTIVATED, TimeUnit.MILLISECONDS)

    @JvmStatic
    fun shouldStopRetrying(service: PaymentBinderService): Boolean {
        service.pollCount++
        return service.pollCount > TransactionBackgroundService.MAX_RETRIES
    }

    @JvmStatic
    fun isFinalResult(service: PaymentBinderService, status: TransactionStatus, result: Result): Boolean = when (result) {
        is Payload.GetTransactionEvents -> reached(status, result)
        is ResponseError.HttpError -> service.pollCount > TransactionBackgroundService.MAX_RETRIES
        else -> false
    }

    @JvmStatic
    fun isRelevantResult(service: PaymentBinderService, status: TransactionStatus, result: Result): Boolean = when (result) {
        is Payload.GetTransactionEvents -> reached(status, result)
        is ResponseError.HttpError -> shouldStopRetrying(service)
        else -> false
    }

    private fun reached(status: TransactionStatus, result: Payload.GetTransactionEvents): Boolean {
        val transaction = result.response.retrieveMobileTransactionMetadataRequest ?: return false
        return transaction.transactionStatus == status || transaction.transactionStatus == TransactionStatus.FAILED
    }
}

// ---- the app's services as the receipt's presenter reads them (SessionManager, TransactionCache) ----

/** The car washes bought: kept on the device with the account's other washes. */
class ReceiptCarWashes(private val context: Context) {
    fun saveCarWash(carWash: CarWashInfo): Completable = CarWashInfoRepositoryImpl(PreferencesCarWashStore(context)).save(carWash)
}

/** The signed-in user as the receipt names it. */
object ReceiptUser {
    fun getUserId(context: Context): String =
        context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("user_id", "") ?: ""
}

private fun appContext(): Context = core.AppContextHolder.instance!!.provider as Context

val SessionManager?.carWashRepository: ReceiptCarWashes get() = ReceiptCarWashes(appContext())
val SessionManager?.userInfo: ReceiptUser get() = ReceiptUser

/** A rewards enrolment flow the user left unfinished (the preferences' "bp_flow_id" / "flow_id"), if any. */
val SessionManager?.bpFlowId: String?
    get() = appContext().getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("bp_flow_id", null)
val SessionManager?.flowId: String?
    get() = appContext().getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).getString("flow_id", null)

/** The customer of the transaction last completed. */
class ReceiptCustomer {
    var customerUri: String? = null
}

private val receiptCustomer = ReceiptCustomer()
private val receiptRatings = HashMap<String, Int>()

val app.PastPurchasesRepository.customerInfo: ReceiptCustomer get() = receiptCustomer

/** The stars given to this run's transactions, by transaction id. */
val app.PastPurchasesRepository.ratings: MutableMap<String, Int> get() = receiptRatings

/** The receipt's car-wash switch: the app offers the car-wash add-on, so a wash bought shows its code. */
val app.MessageFlags.carWashEnabled: Boolean get() = true
