package o

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.BaseNavigationActivity
import app.TransitionType
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent
import com.google.android.gms.location.LocationListener
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.Primitives
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.function.Predicate

// ---- The bridge's answers to the page: scanandgo.publish.* calls evaluated in the web view ----

/** Calls the web app's functions: `javascript: function(payload);` evaluated in its web view. */
open class WebAppMessenger {
    @JvmField
    val tag: String = "ScanAndGoWebApp"

    fun publish(webView: WebView?, function: String, payload: String?) {
        webView?.evaluateJavascript("javascript: $function(${payload ?: ""});", null)
    }

    /** A refreshed sign-in's ID token goes to the page as its JWT; nothing without one. */
    fun updateToken(webView: WebView?, response: Response2?) {
        val token = (response?.body as? TokenResponse)?.idToken ?: return
        publish(webView, "scanandgo.publish.responseJwt", JSONObject.quote(token))
    }

    companion object {
        @JvmField
        var instance: ClickCallback? = null
    }
}

/** The web view messenger (o/ClickCallback's base). */
abstract class WebViewBridge : WebAppMessenger()

/** The page's JWT: the signed-in session's ID token ("" signed out). */
class PublishJwtRunnable(private val messenger: WebAppMessenger, private val webView: WebView, private val jwt: String?) : Runnable {
    override fun run() = messenger.publish(webView, "scanandgo.publish.responseJwt", JSONObject.quote(jwt ?: ""))
}

/** Whether the user has a payment method, from the payments facade's wallet: `{hasPaymentMethod: ...}` (false when refused). */
class DefaultPaymentRunnable(private val messenger: WebAppMessenger, private val webView: WebView) : Runnable {
    override fun run() {
        PaymentApiCalls.readAll()
            .map { result -> (result as? com.bp.mobile.bpme.mbasslibrary.model.Payload.PaymentInstruments)?.response?.isNotEmpty() == true }
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { has -> messenger.publish(webView, "scanandgo.publish.responsePaymentMethod", "{hasPaymentMethod: $has}") }
    }
}

/** The alert button the user tapped: `{"title": ...}`. */
class PublishTitleRunnable(private val messenger: WebAppMessenger, private val webView: WebView, private val titleJson: String) : Runnable {
    override fun run() = messenger.publish(webView, "scanandgo.publish.alertButtonTapped", titleJson)
}

/** The device's location for the page's "location.request". */
class BridgeLocationHandler(private val bridge: ScanAndGoAlertDialog.ButtonListener) : LocationListener {
    override fun onLocationChanged(location: Location) {
        val fragment = currentScanAndGo() ?: return
        val answer = JSONObject().put("latitude", location.latitude.toString()).put("longitude", location.longitude.toString())
        fragment.webView?.post { fragment.clickCallback.publish(fragment.webView, "scanandgo.publish.responseLocation", answer.toString()) }
    }
}

/** The Scan & Go screen on show in the current activity, if it is. */
internal fun currentScanAndGo(): ScanAndGoFragment? =
    (ActivityHolder.instance?.activityRef?.get() as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.nav_fragment_container) as? ScanAndGoFragment

// ---- The screen's own steps ----

/** The first load, once the device is online: a fresh web view, then the web app. */
class InitialLoadRunnable(private val fragment: ScanAndGoFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetWebView()
        fragment.loadScanAndGo()
    }
}

/** The app bar shows the page's title, with a back arrow or a close icon as the page's navigation asks. */
class UpdateTitleRunnable(private val fragment: ScanAndGoFragment, private val title: String?) : Runnable {
    override fun run() {
        val icon = if (fragment.backButtonEnabled) R.drawable.ic_arrow_back else R.drawable.ic_close
        AppComponents.getInstance().mainScreen.setToolbar(if (title.isNullOrEmpty()) "Scan & Go" else title, icon, R.drawable.gradient_background)
    }
}

/** The app bar's navigation icon: back in the page while it allows, else the screen closes. */
class ToolbarClickHandler(private val fragment: ScanAndGoFragment) : ToolbarListener {
    override fun onToolbarNavigationClick() {
        val webView = fragment.webView
        if (fragment.backButtonEnabled && webView != null && webView.canGoBack()) webView.goBack() else fragment.close()
    }
}

fun interface ToolbarListener {
    fun onToolbarNavigationClick()
}

class DelayedCloseRunnable(private val fragment: ScanAndGoFragment) : Runnable {
    override fun run() = fragment.close()
}

/** Ends the Scan & Go visit: the screen closes. */
class ScanFinisher(private val fragment: ScanAndGoFragment) : Runnable {
    override fun run() = fragment.close()
}

/** The location the web app is opened at. */
class LocationResultHandler(private val fragment: ScanAndGoFragment) : LocationListener {
    override fun onLocationChanged(location: Location) {
        val webView = fragment.webView ?: return
        fragment.loadInProgress = true
        (fragment.basePresenter as ScanAndGoPresenterContract).loadWebApp(webView, location)
    }
}

/** The page asked for the barcode scanner: it opens above the web app, which stays as it is. */
class ShowScannerRunnable(private val fragment: ScanAndGoFragment, private val event: ShowScannerEvent?) : Runnable {
    override fun run() = AppComponents.getInstance().navigator.navigateTo(
        com.bp.mobile.bpme.scanandgo.ui.barcode.BarcodeScannerFragment.newInstance(event), true, false, TransitionType.SLIDE_UP)
}

/** The page's alert: a dialog with its buttons; the tapped button's title goes back to the page. */
class ShowAlertRunnable(private val listener: ScanAndGoAlertDialog.ButtonListener, private val alert: AlertMessage?) : Runnable {
    override fun run() {
        val activity = ActivityHolder.instance?.activityRef?.get() ?: return
        ScanAndGoAlertDialog(activity, alert?.payload ?: return, listener).show()
    }
}

/** The page asks for the web view to be shown for [trigger]: it comes to the front of the screen. */
class ShowWebViewRunnable(private val listener: ScanAndGoAlertDialog.ButtonListener, private val trigger: String) : Runnable {
    override fun run() {
        val fragment = currentScanAndGo() ?: return
        fragment.webView?.visibility = android.view.View.VISIBLE
        fragment.webView?.bringToFront()
        AppLogger.log("Scan & Go: web view shown for $trigger")
    }
}

/** The "alert" message: its payload's title, message and up to three buttons. */
class AlertMessage(val action: String? = null, val payload: AlertPayload? = null)

class AlertPayload(
    val title: String? = null,
    val message: String? = null,
    @SerializedName("positiveButton") val positive: String? = null,
    @SerializedName("negativeButton") val negative: String? = null,
    @SerializedName("neutralButton") val neutral: String? = null
)

/** An alert the web app asks for. */
class ScanAndGoAlertDialog(private val context: Context, private val alert: AlertPayload, private val listener: ButtonListener) {

    interface ButtonListener {
        fun onPositive(title: String, dialog: AlertDialog)
        fun onNegative(title: String, dialog: AlertDialog)
        fun onNeutral(title: String, dialog: AlertDialog)
    }

    fun show(): AlertDialog {
        val dialog = AlertDialog.Builder(context).setTitle(alert.title).setMessage(alert.message).setCancelable(false).create()
        alert.positive?.let { title -> dialog.setButton(AlertDialog.BUTTON_POSITIVE, title) { _, _ -> listener.onPositive(title, dialog) } }
        alert.negative?.let { title -> dialog.setButton(AlertDialog.BUTTON_NEGATIVE, title) { _, _ -> listener.onNegative(title, dialog) } }
        alert.neutral?.let { title -> dialog.setButton(AlertDialog.BUTTON_NEUTRAL, title) { _, _ -> listener.onNeutral(title, dialog) } }
        dialog.show()
        return dialog
    }
}

/** One bridge message's action. */
class BridgeAction(@JvmField val action: String)

object LifecycleChecks {
    @JvmStatic
    fun init() {}

    @JvmStatic
    fun isDetached(fragment: Fragment): Boolean = !fragment.isAdded || fragment.isDetached
}

object FeedbackEvents {
    @JvmStatic
    fun engage(event: String) = FeedbackService.trigger(event)
}

/** A card added for the page ("braintree.request" card): the page hears the user's payment state again. */
class CardResultHandler(private val listener: ScanAndGoAlertDialog.ButtonListener) : (Boolean) -> Unit {
    override fun invoke(added: Boolean) = publishPaymentState()
}

/** A PayPal account linked for the page ("braintree.request" paypal). */
class PayPalResultHandler(private val listener: ScanAndGoAlertDialog.ButtonListener) : (Boolean) -> Unit {
    override fun invoke(added: Boolean) = publishPaymentState()
}

private fun publishPaymentState() {
    val fragment = currentScanAndGo() ?: return
    fragment.webView?.let { DefaultPaymentRunnable(fragment.clickCallback, it).run() }
}

// ---- "transaction.details": the purchase with the page's order id ----

/** A purchase of the user's history (the wallet's receipts), or one line of a purchase (the transaction details). */
class TransactionItem(
    val id: String? = null,
    val orderId: String? = null,
    val receiptType: String? = null,
    val siteName: String? = null,
    val amount: Double = 0.0,
    val date: String? = null,
    val categoryDisplayName: String? = null,
    val description: String? = null,
    val itemCount: String? = null,
    val otherTransactionTypeDescription: String? = null
)

/** A list answer: its data, or an error. */
class ApiResult<T>(@JvmField val data: T?, @JvmField val error: Throwable? = null)

class OrderIdMatcher(private val bridge: ScanAndGoAlertDialog.ButtonListener, private val orderId: String) : Predicate<TransactionItem> {
    override fun test(item: TransactionItem): Boolean = item.orderId == orderId || item.id == orderId
}

/** The purchase with the page's order id goes back to the page; the loading ends. */
class TransactionsConsumer(private val bridge: ScanAndGoAlertDialog.ButtonListener, private val orderId: String) : Consumer<ApiResult<List<TransactionItem>>> {
    override fun accept(result: ApiResult<List<TransactionItem>>) {
        val fragment = currentScanAndGo() ?: return
        ScanAndGoFragment.hideLoading(fragment)
        val item = (bridge as ScanAndGoFragment.ScanAndGoBridge).findMatching(result, orderId)
        fragment.clickCallback.publish(fragment.webView, "scanandgo.publish.responseTransactionDetails", if (item == null) "null" else Gson().toJson(item))
    }
}

class TransactionsErrorConsumer(private val bridge: ScanAndGoAlertDialog.ButtonListener) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        currentScanAndGo()?.let {
            ScanAndGoFragment.hideLoading(it)
            it.clickCallback.publish(it.webView, "scanandgo.publish.responseTransactionDetails", "null")
        }
        AppLogger.log("Error getting receipt response: ${error.message}")
    }
}

// ---- The JWT's refresh ----

/** A sign-in answer: its tokens (the token proxy's, o/AuthorizedApiClient.java, as it spells them). */
class TokenResponse(val idToken: String? = null,
                    @field:SerializedName(value = "accessToken", alternate = ["access_token"]) val accessToken: String? = null,
                    @field:SerializedName("refresh_token") val refreshToken: String? = null,
                    @field:SerializedName("token_type") val tokenType: String? = null)

/** A call in flight. */
interface ApiCall<T>

interface ApiCallback<T> {
    fun onResponse(jwtCall: ApiCall<T>, response: Response2)
    fun onFailure(jwtCall: ApiCall<T>, error: Throwable)
}

/** The page's JWT refresh: the last sign-in answer and the timer that runs until its token expires. */
class JwtRefreshScheduler {
    @JvmField var lastResponse: Response2? = null
    @JvmField var timeout: Int = 0
    @JvmField var timer: CountDownTimer? = null

    fun cancel() {
        timer?.cancel()
        timer = null
    }

    companion object {
        private var instance: JwtRefreshScheduler? = null

        @JvmStatic
        fun getInstance(): JwtRefreshScheduler = instance ?: JwtRefreshScheduler().also { instance = it }
    }
}

/** Runs for the token's lifetime; at its end the token is stale and the scheduler forgets it. */
class JwtRefreshTimer(private val controller: JwtRefreshScheduler, millis: Int) : CountDownTimer(millis.toLong(), millis.toLong()) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        controller.lastResponse = null
        controller.timer = null
    }
}

// ---- What the screen reaches through AppComponents ----

/** The main screen's app bar and loading overlay as the Scan & Go screen sets them. */
class MainScreenController {
    private var listener: ToolbarListener? = null
    private var custom = false

    private fun host(): BaseNavigationActivity? = ActivityHolder.instance?.activityRef?.get() as? BaseNavigationActivity

    fun resetToolbar() = host()?.setupCustomToolbar(null, 0, 0)

    fun setToolbar(title: String, iconRes: Int, backgroundRes: Int) {
        host()?.setupToolbar(title, iconRes, backgroundRes, { listener?.onToolbarNavigationClick() }, 0)
    }

    fun setToolbarListener(listener: ToolbarListener?) {
        this.listener = listener
    }

    fun setCustomToolbar(custom: Boolean) {
        this.custom = custom
    }

    fun restoreToolbar() = host()?.setupCustomToolbar(host()?.title?.toString(), 0, 0)

    fun showLoading(text: String) = host()?.showProgressWithText(text)

    fun showLoading() = host()?.showProgress()

    fun hideLoading() = host()?.hideProgress()
}

/** The signed-in session as the web apps read it: its ID token. */
class ScanAndGoSession {
    fun getToken(): String? {
        val json = ActivityHolder.instance?.activityRef?.get()?.getAppPreferences()?.getString(SignInSession.TOKEN_KEY, null) ?: return null
        return Gson().fromJson(json, BPmeAccessToken::class.java)?.idToken
    }
}

/** Asks the user to turn on location: Settings or Cancel. */
class LocationPrompt {
    fun show(context: Context, activity: Activity, callback: LocationAlertHandler.Callback) {
        AlertDialog.Builder(activity).setTitle(R.string.scan_and_go_location_title).setMessage(R.string.scan_and_go_location_message)
            .setCancelable(false)
            .setPositiveButton(R.string.scan_and_go_location_settings) { _, _ ->
                activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                callback.onResult(LocationAlertHandler.Callback.Choice.SETTINGS)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onResult(LocationAlertHandler.Callback.Choice.CANCEL) }
            .show()
    }
}

/** The screens the Scan & Go screen opens; the presenters' named destinations ([open]). */
interface Navigator {
    /** Opens [destination] over the current screen. */
    fun open(context: Context, destination: Destination) = when (destination) {
        is Destination.CardScreen -> PaymentMethodFragment.navigateTo(AddCardFragment.newInstance(false))
    }

    companion object {
        /** The main screen's navigation. */
        @JvmField
        val INSTANCE: Navigator = NavigationWrapper()
    }

    fun openAccount(context: Context?, addToBackStack: Boolean)
    fun openMain(clearStack: Boolean, showSplash: Boolean, animate: Boolean)
    fun payments(host: app.HostActivity?): PaymentScreens
    fun addCard(onResult: (Boolean) -> Unit)
    fun addPayPal(onResult: (Boolean) -> Unit)
}

/** The payment screens' links. */
class PaymentScreens(private val context: Context?) {
    /** The add-card link (bpme://add_card). */
    fun getCreditCardUri(): String? = context?.let { "bpme://" + it.getString(R.string.deep_link_add_card) }
}

// ---- RxJava 2 under the screen's names ----

object SchedulerProviders {
    /** The same schedulers under the fuel card edit screen's name for them. */
    @JvmStatic
    fun from(): BaseSchedulerProvider = get()

    @JvmStatic
    fun get(): BaseSchedulerProvider = object : BaseSchedulerProvider {
        override fun io(): Scheduler = Schedulers.io()
        override fun ui(): Scheduler = AndroidSchedulers.mainThread()
    }
}

object BoxedTypes {
    @JvmStatic
    fun <T> wrap(type: Class<T>): Class<T> = Primitives.wrap(type)
}

/** The "timed out" dialog's retry: a fresh web view and the web app loaded again. */
class RetryClickListener(private val client: android.webkit.WebViewClient) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        val fragment = currentScanAndGo() ?: return
        fragment.resetWebView()
        fragment.loadScanAndGo()
    }
}

/** The Scan & Go screen's errors: logged. */
class ErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) = AppLogger.log("Scan & Go error: ${error.message}")

    companion object {
        @JvmField
        var instance: ErrorHandler? = null
    }
}

/** A scanned barcode goes to the Scan & Go page among [fragments]: `scanandgo.publish.responseBarcode({"barcode": ...})`. */
fun publishScannedBarcode(fragments: List<Fragment>, barcode: String) {
    val scanAndGo = fragments.filterIsInstance<ScanAndGoFragment>().firstOrNull() ?: return
    scanAndGo.clickCallback.publish(scanAndGo.webView, "scanandgo.publish.responseBarcode", JSONObject().put("barcode", barcode).toString())
}
