@file:OptIn(InternalComposeApi::class)
@file:Suppress("FunctionName", "ClassName", "UNCHECKED_CAST")

package o

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeHomeClickEventType
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The names the Compose home's tile sections call (o/BusySendingController.kt, merged from its pieces .3 to .6:
 * the banner with the greeting and the rewards, the pay-for-fuel tile, the rewards card, the add-payment tile, the
 * secure-payment tile and the tracking consent dialog). Those sections are written as the Compose compiler lowers
 * composables; each name below is the Compose call or the app composable it stands for (the app's own tiles and
 * dialogs are written here from their calls). Names that another outside-build file of package o also declares (a
 * library copy or another class) are reached through import aliases in BusySendingController.kt.
 */

// ── The composer and tracing, as these sections name them ───────────────────

object CompositionTracing {
    val tracer: CompositionTrace? = CompositionTrace
}

fun CompositionTrace.isTraceInProgress(): Boolean = androidx.compose.runtime.isTraceInProgress()

/** LaunchedEffect (a plain block runs in the effect). */
object Effects {
    fun launchedEffect(key: Any?, effect: Any, composer: Composer, changed: Int) =
        onDependentViewRemoved.runEffect(key, effect, composer, changed)
}

/** composableLambda: a composable block that lowered code passes as a (Composer, Int) function. */
object ComposableLambdas {
    fun composableLambda(composer: Composer, key: Int, block: Any): Any = composableLambda(composer, key, true, block)
}

// ── Modifiers, units, text ────────────────────────────────────────────────────

object Dimensions {
    fun dp(value: Float): Float = value
}

/** padding(start, top, end, bottom) */
object Paddings {
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
}

/** semantics(mergeDescendants, properties) */
object SemanticsModifiers {
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}

typealias TestTagSemantics = `findOnePartiallyOrCompletelyInvisibleChild$5`

/** stringResource */
object StringResources {
    fun stringResource(id: Int, composer: Composer): String = composer.call { stringResource(id) }

    /** The loyalty service's key for the app, as the card link presenter (o/ProfilePresenter.java) sends it. */
    @JvmField
    val keyId = com.bp.mobile.bpme.aus.R.string.loyalty_app_key

    @JvmStatic
    fun getString(context: Context?, id: Int): String = context?.getString(id).orEmpty()
}

/** The app's text styles (the dialogs' title). */
object AppTypography {
    fun current(): HomeTypography = HomeTypography
}

object HomeTypography {
    val dialogTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
}

/** Text(text, modifier, ..., style): the defaults mask leaves everything but the text, modifier and style to Text. */
object AppText {
    fun text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.call { Text(text, modifier, style = style) }
}

// ── The banner section (BaseHomeFragment.GreetingsRewardsSection) ────────────

/** rememberBoxMeasurePolicy(alignment, propagateMinConstraints) */
object setPivotY {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) =
        HomeComposeLayouts.box(alignment, propagateMinConstraints, composer)
}

/** painterResource */
object setSmoothScrollbarEnabled {
    fun painterResource(id: Int, composer: Composer, changed: Int): Painter = composer.call { drawablePainter(id) }
}

/** ContentScale.Crop (the banner fills its width). */
object HomeContentScales {
    fun crop(): ContentScale = ContentScale.Crop
}

object `FragmentTabHost$SavedState$1` {
    @JvmField
    val write = HomeContentScales
}

/** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
object HomeImage {
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale,
        alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        Image(painter, contentDescription, modifier, alignment ?: Alignment.Center, contentScale)
    }
}

/** Spacer(modifier) */
object setWarmth {
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }
}

/** The gap between the greeting and the rewards card. */
object HomeSpacing {
    fun read(): Modifier = Modifier.height(8.dp)
}

/** A drawable of the app's resources as a picture (any drawable: the app's shapes too, which painterResource refuses). */
@Composable
fun drawablePainter(id: Int): Painter {
    val context = LocalContext.current
    return androidx.compose.runtime.remember(id) {
        val drawable = androidx.core.content.ContextCompat.getDrawable(context, id)!!
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 48
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 48
        androidx.compose.ui.graphics.painter.BitmapPainter(drawable.toBitmap(width, height).asImageBitmap())
    }
}

// ── The tiles (the app's home tile) ──────────────────────────────────────────

/** Whether a tile shows. */
enum class TileVisibility { Hidden, Shown }

/** The home's tile: an icon, a title and a text, an arrow; a tap runs [onClick]. Test tag `testTag_home_tile_<id>`. */
@Composable
fun HomeTile(id: String, title: String, text: String, endIcon: Int, startIcon: Int, onClick: () -> Unit) {
    androidx.compose.material3.Card(
        modifier = Modifier.fillMaxWidth().padding(15.dp, 15.dp, 15.dp, 0.dp).testTag("testTag_home_tile_$id").clickable(onClick = onClick)
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(drawablePainter(startIcon), null, Modifier.size(40.dp))
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold, fontSize = 16.sp, modifier = Modifier.testTag("testTag_home_tile_title_$id"))
                Text(text, fontSize = 14.sp)
            }
            Image(drawablePainter(endIcon), null, Modifier.size(24.dp))
        }
    }
}

object HomeTiles {
    fun tile(
        id: String, title: String, titleColor: Long, text: String, textColor: Long, endIcon: Int, endDescription: String?,
        startIcon: Int, startDescription: String?, background: Long, onClick: () -> Unit, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) = composer.call { HomeTile(id, title, text, endIcon, startIcon, onClick) }
}

/** The pay-for-fuel tile's content: what the station near the user allows. */
enum class PayForFuelTileState { ENABLE_LOCATION, NO_STATION, ADD_PAYMENT, PAY_FOR_FUEL }

/** The tile's leading picture. */
class PayForFuelTileContent private constructor() {
    val icon: Int = R.drawable.ic_home_pump_tile

    companion object {
        @JvmField
        val instance = PayForFuelTileContent()
    }
}

object PayForFuelTiles {
    fun payForFuelTile(
        state: PayForFuelTileState, onPay: () -> Unit, onStationFinder: () -> Unit, onAddPayment: () -> Unit,
        onEnableLocation: () -> Unit, content: PayForFuelTileContent, composer: Composer, changed: Int
    ) = composer.call {
        when (state) {
            PayForFuelTileState.PAY_FOR_FUEL ->
                HomeTile("pay_for_fuel", stringResource(R.string.home_pff_tile_title), PayForFuelCache.stationFullAddress, R.drawable.ic_arrow_right, content.icon, onPay)
            PayForFuelTileState.ADD_PAYMENT ->
                HomeTile("pay_for_fuel", stringResource(R.string.home_pff_tile_title), stringResource(R.string.home_pff_tile_add_payment), R.drawable.ic_arrow_right, content.icon, onAddPayment)
            PayForFuelTileState.NO_STATION ->
                HomeTile("station_finder", stringResource(R.string.home_pff_tile_no_station_title), stringResource(R.string.home_pff_tile_no_station), R.drawable.ic_arrow_right, content.icon, onStationFinder)
            PayForFuelTileState.ENABLE_LOCATION ->
                HomeTile("enable_location", stringResource(R.string.home_pff_tile_location_title), stringResource(R.string.home_pff_tile_location), R.drawable.ic_arrow_right, content.icon, onEnableLocation)
        }
    }
}

/** The add-payment tile (BaseHomeFragment.AddPaymentTile's card). */
fun BusySendingController.PaymentTileCard(state: TileVisibility, onClick: () -> Unit, composer: Composer, changed: Int) =
    addPaymentTile(state, onClick, composer, changed)

/** RewardsSection (the banner section calls it by its Compose name). */
fun BusySendingController.RewardsSection(composer: Composer, changed: Int) = rewardsSection(composer, changed)

// ── The rewards card ──────────────────────────────────────────────────────────

/** The rewards card's state: off, loading, not a member (join), a member's points, or a failed answer. */
sealed class RewardsCardState {
    object Disabled : RewardsCardState()
    object Loading : RewardsCardState()
    object NotMember : RewardsCardState()
    class Member(val points: Int, val pointsValue: String?) : RewardsCardState()
    object Failed : RewardsCardState()
}

/** Whether the user's rewards can be shown: once per question, for a signed-in user. */
class RewardsAvailability(private val signedIn: () -> Boolean) {
    fun flow(): Flow<Boolean> = flow { emit(signedIn()) }
}

/** collect() as a launched block. */
fun <T> CollectFlowBlock(source: Flow<T>, unused: Any?): suspend CoroutineScope.() -> Unit = { source.collect() }

/** While rewards are available, the card loads. */
fun RewardsFlowAction(viewModel: HomeViewModel, unused: Any?): suspend (Boolean) -> Unit = { available ->
    if (available) viewModel.rewardsState.value = RewardsCardState.Loading
}

/** The member's rewards from the rewards service, as the card shows them. */
fun RewardsFlowTransform(viewModel: HomeViewModel, unused: Any?): suspend (Boolean) -> Unit = { available ->
    viewModel.rewardsState.value = if (available) viewModel.loadRewardsCard() else RewardsCardState.Disabled
}

/** The rewards card composable. */
object RewardsCards {
    fun rewardsSection(
        state: RewardsCardState, track: (String) -> Unit, register: () -> Unit, viewContent: () -> Unit, modifier: Modifier,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.call { RewardsCard(state, track, register, viewContent, modifier) }
}

@Composable
fun RewardsCard(state: RewardsCardState, track: (String) -> Unit, register: () -> Unit, viewContent: () -> Unit, modifier: Modifier) {
    val (title, text, click) = when (state) {
        is RewardsCardState.Member -> Triple(
            stringResource(R.string.home_rewards_card_points, state.points), state.pointsValue.orEmpty(),
            { track("RewardsTileClick"); viewContent() })
        RewardsCardState.NotMember -> Triple(
            stringResource(R.string.home_rewards_card_join), stringResource(R.string.home_rewards_card_join_text),
            { track("RewardsRegisterClick"); register() })
        RewardsCardState.Failed -> Triple(stringResource(R.string.home_rewards_card_failed), "", {})
        RewardsCardState.Loading, RewardsCardState.Disabled -> return
    }
    androidx.compose.material3.Card(modifier = modifier.fillMaxWidth().testTag("testTag_home_rewards_card").clickable(onClick = click)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, fontWeight = FontWeight.Bold, fontSize = 18.sp, modifier = Modifier.testTag("testTag_home_rewards_title"))
            if (text.isNotEmpty()) Text(text, fontSize = 14.sp)
        }
    }
}

/** The card's events are the app's analytics events. */
fun RewardsTrackActionEvent(fragment: BusySendingController): (String) -> Unit = { name ->
    fragment.context?.let { EventLogger.getInstance().logEvent(it, name) }
}

/** Not a member: the rewards tab's join. */
fun RewardsRegisterAction(fragment: BusySendingController): () -> Unit = {
    fragment.context?.let { AppComponents.getInstance().rewardsNavigator.openRewards(it) }
}

/** A member: the rewards tab. */
fun RewardsViewContentAction(fragment: BusySendingController): () -> Unit = {
    fragment.context?.let { AppComponents.getInstance().rewardsNavigator.openRewards(it) }
}

/** launch(scope, context, start, block) */
fun FirstPartyScopes.launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext, block = block)

// ── The add-payment tile's payment methods ───────────────────────────────────

/** The payment methods' changes: once when the tile shows (the wallet is asked again on each). */
object HomePaymentMethodsFlow {
    fun observe(): Flow<Unit> = flow { emit(Unit) }
}

fun `dumpAll$write`(source: Flow<Boolean>, unused: Any?): suspend CoroutineScope.() -> Unit = { source.collect() }

/** Whether the signed-in user has no payment method (false when the wallet cannot say). */
fun PayloadFlowTransform(viewModel: HomeViewModel, unused: Any?): suspend (Unit) -> Boolean = { viewModel.hasNoPaymentMethod() }

fun PayloadFlowAction(viewModel: HomeViewModel, unused: Any?): suspend (Boolean) -> Unit = { none ->
    viewModel.paymentTileState.value = if (none) TileVisibility.Shown else TileVisibility.Hidden
}

// ── The tracking consent dialog ──────────────────────────────────────────────

/** The activity tracking choice as the home asks for it (app/TrackingChoice.kt keeps it). */
enum class TrackingConsentState { None, Prompt, Granted, Declined, Failed }

/** The choice was stored: a short confirmation. */
object ConsentResultDialogs {
    fun consentResultDialog(granted: Boolean, composer: Composer, changed: Int) = composer.call {
        val context = LocalContext.current
        val text = stringResource(if (granted) R.string.home_tracking_consent_on else R.string.home_tracking_consent_off)
        LaunchedEffect(granted) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}

/** A message with one button. */
object MessageDialogs {
    fun messageDialog(
        title: (Composer?, Int) -> Unit, message: String, button: String, onDismiss: () -> Unit, icon: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(button) } },
            title = { title(currentComposer, 0) },
            text = { Text(message) },
        )
    }

    /** A message with an OK button in the activity shown now (the card link presenter's errors). */
    fun showMessage(title: String, message: String) {
        (NavigationTarget.activity() as? app.BaseNavigationActivity)?.showMessage(title, message, null)
    }

    /** An error with an OK button (the rewards presenter's). */
    fun showError(title: String, message: String) = showMessage(title, message)

    /** Shows [fragment] in the activity shown now. */
    fun showFragment(fragment: androidx.fragment.app.Fragment, addToBackStack: Boolean, replace: Boolean, transition: app.TransitionType) {
        NavigationTarget.host()?.showFragment(fragment, addToBackStack, replace, transition)
    }
}

/** A question with a confirming and a declining button (the declining one is "Not now"). */
object ConfirmDialogs {
    fun confirmDialog(
        icon: Any?, title: String, message: String, onDecline: () -> Unit, confirmText: String, onConfirm: () -> Unit,
        declineText: String?, composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        AlertDialog(
            onDismissRequest = onDecline,
            confirmButton = { TextButton(onClick = onConfirm, modifier = Modifier.testTag("testTag_dialog_confirm")) { Text(confirmText) } },
            dismissButton = { TextButton(onClick = onDecline) { Text(declineText ?: stringResource(R.string.home_tracking_consent_not_now)) } },
            title = { Text(title) },
            text = { Text(message) },
        )
    }
}

// ── What the tiles open ───────────────────────────────────────────────────────

/** Pay for fuel from the home's tile: the pay-for-fuel tab with the site the home found. */
class HomePayForFuelManager {
    /** The profile's downtime settings (pay for fuel may be down). */
    fun config(): HomeDowntime = HomeDowntime(app.StationDowntimeModelImpl().getDowntime().enableDownTime)

    fun reset() {
        PayForFuelSession.getInstance().externalId = null
        PayForFuelSession.getInstance().startedFromHomeScreen = false
    }

    fun startPayForFuel(context: Context, externalId: String, address: String, loyaltyEnabled: Boolean, mobileEnabled: Boolean, disposables: CompositeDisposable) {
        PayForFuelSession.getInstance().externalId = externalId
        PayForFuelSession.getInstance().startedFromHomeScreen = true
        AppComponents.getInstance().toolbarController.getBottomNavigation().menu.performIdentifierAction(R.id.navigation_pay_for_fuel, 0)
    }
}

class HomeDowntime(private val enabled: Boolean) {
    fun getEnableDownTime(): Boolean = enabled
}

fun NavigationWrapper.bottomNavigationView() = AppComponents.getInstance().toolbarController.getBottomNavigation()

/** The session's flags (the pay-for-fuel session started from the home's tile). */
class SessionFlags private constructor() {
    var fromHomeTile: Boolean
        get() = PayForFuelSession.getInstance().startedFromHomeScreen
        set(value) {
            PayForFuelSession.getInstance().startedFromHomeScreen = value
        }

    companion object {
        private val instance = SessionFlags()

        @JvmStatic
        fun get(): SessionFlags = instance
    }
}

fun PayForFuelCache.getExternalId(): String? = externalId
fun PayForFuelCache.getStationFullAddress(): String = stationFullAddress
fun PayForFuelCache.getLoyaltyEnabled(): Boolean = loyaltyEnabled
fun PayForFuelCache.getMobileEnabled(): Boolean = mobileEnabled

/** The payment navigator's add-payment step (the add-payment tile). */
class SharedState {
    @JvmField
    val flags = AddPaymentRoute()

    companion object {
        @JvmField
        var instance: SharedState? = null
    }
}

class AddPaymentRoute {
    fun getBackgroundCornerRadius(showAddCard: Boolean, fromPayForFuel: Boolean, fromRewards: Boolean) =
        AppComponents.getInstance().paymentNavigator.openAddPaymentMethod(showAddCard, fromPayForFuel, fromRewards)
}

/** The payment navigator's fuel card security (the secure-payment tile). */
class FeatureRouter {
    @JvmField
    val paymentRouter = SecurePaymentRoute()

    companion object {
        @JvmField
        var instance: FeatureRouter? = null
    }
}

class SecurePaymentRoute {
    fun openSecurePayment(context: Context?) {
        if (context != null) AppComponents.getInstance().paymentNavigator.openSecureFuelCard(context)
    }
}

/** A tile's tap, as the app's analytics record it (the event's name; the string is its analytics label). */
fun trackClick(fragment: BusySendingController, type: AdobeHomeClickEventType, labelId: Int, name: String) {
    val context = fragment.context ?: return
    EventLogger.getInstance().logEvent(context, name)
}

@JvmName("trackTileClick")
fun BusySendingController.trackClick(type: AdobeHomeClickEventType, labelId: Int, name: String) = trackClick(this, type, labelId, name)

/** The station finder from the pay-for-fuel tile: the pump choice starts again. */
fun BusySendingController.resetSelection() {
    context?.let { PreferenceStore.remove(it, "selected_pump_number") }
    AppComponents.getInstance().mapsNavigator.openMaps(true, ScreenTransition.SLIDE_RIGHT)
}

/** The location tile: the home asks for the location permission and loads again. */
fun refresh(fragment: BusySendingController) {
    fragment.lazyPresenter.value.askLocationPermission()
    fragment.lazyPresenter.value.refresh()
}

/** The home's subscriptions (cleared with its view model). */
fun compositeDisposable(fragment: BusySendingController): CompositeDisposable = fragment.lazyPresenter.value.disposables

typealias BaseHomeViewModel = HomeViewModel
