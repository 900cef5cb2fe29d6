@file:Suppress("FunctionName", "ClassName")

package o

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The Compose home's (o/BusySendingController.kt) own helpers, written from its calls: the sections its HomeScreen
 * lists, the effects and tasks it creates, and the app services it reaches.
 */

/** What the home screens have in common (the classic, the Compose and the view-binding home). */
interface HomeScreen

// ── The sections HomeScreen lists, in order ──────────────────────────────────

/** The status bar and the app bar follow the scroll position. */
@Composable
internal fun BusySendingController.ScrollStateContent(scrollState: ScrollState, refreshing: Boolean) {
    val bannerOffer = lazyPresenter.value.bannerOfferEnabled.value
    StatusBarSection(scrollState, bannerOffer, currentComposer, 0)
    if (!refreshing) Toolbar(scrollState, currentComposer, 0)
}

/** A pull to refresh loads the home's content again. */
@Composable
internal fun BusySendingController.RefreshStateContent(refreshing: Boolean) {
    LaunchedEffect(refreshing) {
        if (refreshing) lazyPresenter.value.refresh()
    }
}

/** The banner with the greeting of the signed-in user and, without a banner offer, the rewards card. */
@Composable
internal fun BusySendingController.FirstHomeSection() =
    GreetingsRewardsSection(lazyPresenter.value.bannerOfferEnabled.value, currentComposer, 0)

/** An unverified e-mail address: the dialog that offers to send the verification e-mail again. */
@Composable
internal fun BusySendingController.SecondHomeSection() = showEmailVerificationDialog(currentComposer, 0)

/** The pay-for-fuel tile (from BusySendingController.4.kt). */
@Composable
internal fun BusySendingController.ThirdHomeSection() = payForFuelTile(currentComposer, 0)

/** The add-payment tile (.5). */
@Composable
internal fun BusySendingController.FourthHomeSection() = PaymentTileContent(currentComposer, 0)

/** The secure-payment tile (.6). */
@Composable
internal fun BusySendingController.FifthHomeSection() = securePaymentTile(currentComposer, 0)

/** The tracking consent dialog (.6). */
@Composable
internal fun BusySendingController.SixthHomeSection() = idfaDialog(currentComposer, 0)

/** The biometrics dialogs (merged from BusySendingController.7.kt): while the device key's set-up is due. */
@Composable
internal fun BusySendingController.SeventhHomeSection() {
    if (lazyPresenter.value.biometricsDue()) showBiometricVerificationDialog(currentComposer, 0)
}

/** The CMS's new-feature dialog (shown once: the view model hears that it was) and the CMS's tiles for the home. The
 * location dialogs of the same piece (.8) are not in the build yet. */
@Composable
internal fun BusySendingController.EighthHomeSection() {
    NewFeatureDialogLayout(currentComposer, 0)
    CMSTilesSection(currentComposer, 0)
    if (lazyPresenter.value.newFeatureDialog.value != null) SideEffect { lazyPresenter.value.onNewFeatureDialogShown() }
}

/** GreetingsSection's text (BaseHomeFragment.GreetingText). */
internal fun BusySendingController.GreetingText(message: String, name: String, composer: Composer, changed: Int) =
    GreetingContent(message, name, composer, changed)

/** The home's background colour, from the app's palette. */
object BpmeTheme {
    val colors = HomePalette
}

object HomePalette {
    val uiBackground: Color get() = colorOf(AppPalette.paleGrey())
}

// ── Effects and tasks ─────────────────────────────────────────────────────────

/** The app bar: back at the top of the list once it shows (keyed on Unit: when the home first composes). */
fun ToolbarEffect(scope: CoroutineScope, scrollState: ScrollState): DisposableEffectScope.() -> DisposableEffectResult = {
    scope.launch { scrollState.scrollTo(0) }
    onDispose { }
}

/** The status bar's colour goes back to the window's own when the home leaves. */
fun StatusBarColorEffect(controller: SystemBars): DisposableEffectScope.() -> DisposableEffectResult = {
    val before = controller.statusBarColor()
    onDispose { controller.setStatusBarColor(before) }
}

/** Loads the greeting of the signed-in user. */
fun LoadGreetingTask(viewModel: HomeViewModel, context: Context, unused: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.loadGreeting(context)
}

/** The window's status bar (remembered per composition). */
class SystemBars(private val view: View) {
    private val window get() = (view.context as? Activity)?.window

    fun statusBarColor(): Long = window?.statusBarColor?.let { Color(it).value.toLong() } ?: Color.Transparent.value.toLong()

    fun setStatusBarColor(color: Long) {
        window?.statusBarColor = android.graphics.Color.argb(
            (colorOf(color).alpha * 255).toInt(), (colorOf(color).red * 255).toInt(),
            (colorOf(color).green * 255).toInt(), (colorOf(color).blue * 255).toInt()
        )
    }
}

/** rememberSystemUiController */
object getRefresh_token {
    fun rememberSystemUiController(composer: Composer): SystemBars = composer.call {
        val view = LocalView.current
        remember(view) { SystemBars(view) }
    }
}

/** setStatusBarColor(controller, color, ...) */
object setCarWashLocation {
    fun setStatusBarColor(controller: SystemBars, color: Long, unused: Any?) = controller.setStatusBarColor(color)
}

object GreetingMessageSemantics {
    @JvmField
    val INSTANCE = TagsAsResourceIds
}

object UserNameSemantics {
    @JvmField
    val INSTANCE = TagsAsResourceIds
}

/** Lost connection: the app's no-connection notice. */
class ConnectionLostTask(private val fragment: BusySendingController) : Runnable {
    override fun run() {
        if (fragment.isAdded) InternetConnectionDialog.showIfNeeded(fragment.childFragmentManager)
    }
}

/** The home's view state: the no-connection notice once the home finds itself offline. */
class ViewStateObserver(private val fragment: BusySendingController) : Observer<HomeViewState> {
    override fun onChanged(value: HomeViewState) {
        if (value == HomeViewState.OFFLINE) ConnectionLostTask(fragment).run()
    }
}

/**
 * A site's payment methods are not supported: the home says so and loads its tiles again (the Compose home's
 * UnsupportedPaymentMethodsListener, on the app's event bus).
 */
class HomePaymentMethodsListener(private val fragment: BusySendingController) : BusEventListener {
    override fun onEvent(topic: String, payload: Any?) {
        val context = fragment.context ?: return
        Toast.makeText(context, payload?.toString() ?: "This site does not accept your payment methods", Toast.LENGTH_LONG).show()
        fragment.lazyPresenter.value.refresh()
    }
}

/** The verification e-mail dialog was closed: it is not offered again on this home. */
fun onVerifyAccountDialogDismissed(fragment: BusySendingController) = fragment.lazyPresenter.value.onEmailVerificationDialogDismissed()

/** DialogFragment.show(transaction, tag) takes the child fragment manager's new transaction. */
fun resume(fragmentManager: FragmentManager): FragmentTransaction = fragmentManager.beginTransaction()

fun PayForFuelCache.setExternalId(id: String?) {
    externalId = id
}

// ── App services the home reaches ─────────────────────────────────────────────

/** Topic listeners of the app's event bus. */
interface BusEventListener {
    fun onEvent(topic: String, payload: Any?)
}

class EventBus private constructor() {
    @JvmField
    val listeners = Listeners()

    class Listeners {
        private val byTopic = HashMap<String, MutableList<BusEventListener>>()

        @Synchronized
        fun register(topic: String, listener: BusEventListener?) {
            if (listener != null) byTopic.getOrPut(topic) { ArrayList() }.add(listener)
        }

        @Synchronized
        fun unregister(topic: String, listener: BusEventListener?) {
            byTopic[topic]?.remove(listener)
        }

        fun post(topic: String, payload: Any?) {
            val current = synchronized(this) { byTopic[topic]?.toList().orEmpty() }
            current.forEach { it.onEvent(topic, payload) }
        }

        @Synchronized
        fun count(topic: String): Int = byTopic[topic]?.size ?: 0
    }

    /** The app's events by name (the topic is the name). */
    enum class Event { ADD_CARD }

    /** A listener of one event. */
    class Subscription(@JvmField val event: Event, @JvmField val listener: BusEventListener)

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance

        /** Listens to [subscription]'s event; a listener already registered for it is not added twice. */
        @JvmStatic
        fun register(subscription: Subscription) {
            instance.listeners.unregister(subscription.event.name, subscription.listener)
            instance.listeners.register(subscription.event.name, subscription.listener)
        }
    }
}

/** The home's refresh timer: running while the home is in front, active once the home has resumed. */
class RefreshScheduler {
    @JvmField
    val timer = RefreshTimer()

    companion object {
        @JvmField
        var instance: RefreshScheduler? = null

        private fun timer(): RefreshTimer = (instance ?: RefreshScheduler().also { instance = it }).timer

        /** Whether a refresh was asked for (the timer is active) and not yet cleared. */
        @JvmStatic
        fun isRefreshDue(): Boolean = timer().active

        @JvmStatic
        fun setRefreshing(refreshing: Boolean) = timer().setActive(refreshing)

        @JvmStatic
        fun getRefreshState(): RefreshState = timer().let { RefreshState(it.active, it.startedAt) }
    }
}

/** The refresh timer's state: whether a refresh is asked for, and when the timer started (0: not running). */
class RefreshState(val active: Boolean, val startedAt: Long)

class RefreshTimer {
    var active = false
        private set
    var startedAt = 0L
        private set

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    fun stop() {
        startedAt = 0L
        active = false
    }

    val running: Boolean get() = startedAt != 0L
}

/** The device profile the payment checks send with a session: the profile key and the device it was collected on. */
object ProfileDataCollector {
    var profileKey: String? = null
        private set
    var collected: Map<String, String> = emptyMap()
        private set

    @JvmStatic
    fun setProfileKey(key: String?) {
        profileKey = key
    }

    @JvmStatic
    fun collect(context: Context) {
        collected = mapOf(
            "package" to context.packageName,
            "model" to android.os.Build.MODEL,
            "sdk" to android.os.Build.VERSION.SDK_INT.toString(),
            "profileKey" to (profileKey ?: "")
        )
    }

    /** The same profile, collected as the user takes [route] (the add-payment chooser's PayPal and fuel card). */
    @JvmStatic
    fun collect(route: String, context: Context) {
        collect(context)
        collected = collected + ("route" to route)
    }
}

/** What the home tracks (the busy state of a home screen). */
interface TrackingSource

enum class HomeTrackingEvent { DEFAULT }

enum class TrackingAction { START, STOP }

/** Keeps the home's tracking events of this run, newest last. */
class HomeEventTracker {
    val events = ArrayList<Triple<TrackingSource, HomeTrackingEvent, TrackingAction>>()

    fun track(source: TrackingSource, event: HomeTrackingEvent, action: TrackingAction) {
        events.add(Triple(source, event, action))
    }
}
