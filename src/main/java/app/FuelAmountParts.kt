package app

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import o.MismatchReports

/** Hidden-class runtime of the integrity blocks of this package: there is no hidden class table, so nothing loads. */
typealias RuntimeClasses = guard.DynamicClasses


/** The mismatch's packed value, as the amount screen's block reads it. */
fun IntegrityReport.code(): Long = packedValue()

object IntegrityReporter {
    @JvmStatic fun submit(report: IntegrityReport) = MismatchReports.submit(report)
}

/** The screen's name, as the pay-for-fuel screens set it. */
fun BaseFragment<*>.setScreenName(name: String?) {
    screenName = name
}

/** A named event of a screen (its close and back icons). */
fun AnalyticsTracker.trackEvent(name: String, context: Context) = EventLogger.logEvent(context, name)

/** The app bar of the pay-for-fuel amount screen; created lazily by its callers ([bannerController]). */
class ToolbarManager {
    val toolbar = o.FlowToolbarController()

    companion object {
        @JvmField var bannerController: ToolbarManager? = null
    }
}

/** The screen in front, as the analytics name it. */
object ScreenConfig {
    @JvmStatic fun current(): String = AnalyticsTracker.currentScreenName ?: ""
}

/** A screen's title from its analytics name ("select_your_fuel_amount_screen" → "Select your fuel amount screen"). */
object ScreenTitles {
    @JvmStatic fun titleFor(screenName: String): String = screenName.replace('_', ' ').replaceFirstChar { it.uppercase() }
}

/** The colour a resolved field takes by default (its text colour). */
object ResolvedFieldItem {
    @JvmField val defaultValue: Int = android.graphics.Color.BLACK
}

/** This app's build flavour (the Australian app), and the other one the code names. */
sealed class AppFlavor
object DefaultFlavor : AppFlavor()
object AlternateFlavor : AppFlavor()

/** Every view a layout Group refers to takes the click. */
object GroupClickHelper {
    @JvmStatic fun setOnClickListener(group: Group, listener: View.OnClickListener) {
        val parent = group.parent as? ViewGroup ?: return
        group.referencedIds.forEach { parent.findViewById<View>(it)?.setOnClickListener(listener) }
    }
}

/** Closes the pay-for-fuel flow: the screens above the tab go. */
object FlowNavigator {
    @JvmStatic fun closeFlow() {
        (o.ActivityHolder.instance?.activityRef?.get() as? HostActivity)?.resetNavigation()
    }
}

/** A flag's change listeners at the flag service. */
class FlagListeners(private val client: LDClient) {
    fun register(flagKey: String, listener: FeatureFlagChangeListener?) {
        if (listener != null) client.registerFeatureFlagListener(flagKey, listener)
    }

    fun unregister(flagKey: String, listener: FeatureFlagChangeListener?) {
        if (listener != null) client.unregisterFeatureFlagListener(flagKey, listener)
    }
}

val LDClient.flagListeners: FlagListeners get() = FlagListeners(this)

/** The screens' message bar. */
typealias NotificationBanner = CustomSnackbar

fun CustomSnackbar.Companion.make(parent: ViewGroup, duration: Int, showCloseIcon: Boolean): CustomSnackbar =
    create(parent, duration, showCloseIcon)

/** The message bar's close icon: runs [onClose], then the bar goes. */
class BannerCloseListener(private val onClose: () -> Unit, private val banner: CustomSnackbar) : View.OnClickListener {
    override fun onClick(v: View?) = CustomSnackbar.dismissWith(onClose, banner)
}

/** Whether the device is online, as the amount screen's message bar follows it (the app's connectivity monitor). */
class NotificationRepository private constructor() {
    private val online = BehaviorSubject.createDefault(ConnectivityReceiver.ConnectivityMonitor.getInstance().isConnected)

    init {
        ConnectivityReceiver.ConnectivityMonitor.getInstance().register(NotificationRepository::class.java.name) { connected ->
            online.onNext(connected)
        }
    }

    fun connectivity(): io.reactivex.Observable<Boolean> = online.distinctUntilChanged()

    companion object {
        private var instance: NotificationRepository? = null
        @JvmStatic fun getInstance(): NotificationRepository = instance ?: NotificationRepository().also { instance = it }
    }
}

/** Shows [message] in the bar while the device is offline, and takes the bar away when it is back online. */
class NotificationBannerController(
    private val disposables: CompositeDisposable,
    val banner: CustomSnackbar,
    private val repository: NotificationRepository,
    private val message: String
) {
    var subscription: Subscription = Subscription(Disposables.disposed())
        private set

    fun start() {
        val disposable = repository.connectivity().subscribe { connected ->
            if (connected) {
                banner.dismiss()
            } else {
                banner.view.findViewById<TextView>(R.id.message_tv)?.text = message
                banner.show()
            }
        }
        disposables.add(disposable)
        subscription = Subscription(disposable)
    }

    /** The controller's subscription to the connectivity. */
    class Subscription(private val disposable: Disposable) {
        fun cancel() = disposable.dispose()
    }
}
