package o

import android.content.Context
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.launchdarkly.sdk.EvaluationDetail
import com.launchdarkly.sdk.LDValue
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import repackaged.LaunchDarklyHolder

// What o/MessagePayload.kt (GiveFeedbackPresenterImpl, a second version of the feedback form's presenter, and its
// companion, a third version of the home's location helper) names and the tree lacks, written from its calls.

/** What the give-feedback presenter asks of its form. */
interface GiveFeedbackView : BaseView {
    fun close()
    fun enableSubmit()
    fun disableSubmit()
    fun showSelectedReason(reason: String)
    fun showCount(total: Int)
    fun onRequestCompleted()
}

/** The give-feedback form's data: its reasons, the text as sent, and the feedback service. */
interface GiveFeedbackModel {
    fun getReasons(): Array<String>
    fun submitFeedback(data: FeedbackData)
    fun formatText(normalizedStr: String?): String
}

/** The give-feedback form's presenter. */
interface GiveFeedbackPresenter : BasePresenter {
    fun onCloseClicked()
    fun onTextChanged(s: CharSequence?)
    fun onRatingChanged(rating: Float)
    fun getReasons(): Array<String>
    fun onReasonSelected(idx: Int)
    fun onCountChanged(total: Int)
    fun submitFeedback(data: FeedbackData)
    fun formatText(normalizedStr: String?): String
    fun sendRequest()
}

/** The feedback service's answer to a sent form (o/ResponseState.java). */
typealias RequestResult = ResponseState

/** The feedback service's answers (FeedbackFeature.observeResponseState), as the presenter waits for one. */
class FeedbackRequests {
    fun fetch(): Observable<RequestResult> = FeedbackFeatures.get().observeResponseState()
}

/** An Rx consumer that logs what it gets under [tag] (o/PresenterView.kt's TaggedConsumer), for values of one type. */
open class LoggingConsumer<T>(tag: String) : Consumer<T> {
    private val log = TaggedConsumer(tag)

    override fun accept(value: T) = log.accept(value)
}

/** The background (I/O) scheduler (o/FeedbackService.kt). */
typealias IoSchedulers = WorkerSchedulers

/** RxJava's Schedulers, set up (its schedulers created) before the chain names the io scheduler. */
object SchedulerSetup {
    @JvmStatic
    fun run() {
        Schedulers.io()
    }
}

/** The LaunchDarkly client as the companion's flag readers call it (repackaged.LaunchDarklyHolder). */
object FlagClient {
    @JvmStatic
    fun get(): LaunchDarklyHolder = LaunchDarklyHolder.getInstance()
}

/** The flag's value ([defaultValue] when absent), with the reason only when asked for. */
fun LaunchDarklyHolder.variationDetail(flagKey: String, defaultValue: LDValue, withReason: Boolean): EvaluationDetail<LDValue> =
    getFeatureFlag(flagKey, defaultValue, withReason)

/** The location service, as the companion waits for it: ready once location is on (as LocationServiceChecker). */
object SdkStatus {
    /** Nothing is kept between reads: each [isReady] reads the location setting afresh. */
    @JvmStatic
    fun refresh() {
    }

    @JvmStatic
    fun isReady(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager
            ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }
}

/**
 * The location permission screen the companion opens (openPermissionScreen). Nothing in the tree says what it shows
 * (no layout, string or other caller), so it is an empty screen; nothing calls openPermissionScreen.
 */
class PermissionFragment : Fragment()

/**
 * The home's location helper as o/MessagePayload.kt's companion implements it (imported there under the name it
 * uses, `LocationAlertHandler`, which in the build is Scan & Go's alert, o/LocationAlertHandler.java).
 */
interface HomeLocationAlerts {
    fun openPermissionScreen(context: Context)
    fun waitUntilReady(context: Context?, activity: android.app.Activity?)
    fun handleResult()
    fun isHomescreenV2Enabled(): Boolean
    fun isHomescreenV3Enabled(): Boolean
    fun showLocationServiceAlert(context: Context?, activity: android.app.Activity?, listener: Listener?)

    /** The user's answer to the location service alert. */
    fun interface Listener {
        fun onAction(action: Action)

        enum class Action { SETTINGS, CANCEL }
    }
}
