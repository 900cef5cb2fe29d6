@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
@file:Suppress("FunctionName", "ObjectPropertyName", "ClassName", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The Compose runtime and UI under the names the home screen's parts (o/BusySendingController.kt, BaseHomeFragment
 * in its traces) call them by: those parts are written as the Compose compiler lowers composables (explicit composer,
 * change flags, groups), so each name below is the Compose call it stands for. Colours are Color's packed bits
 * (Long), Dp values their Float, text units their packed Long, as in lowered code.
 */

// ── The composer ──────────────────────────────────────────────────────────────

/** createNode */
fun Composer.createLayoutNode(factory: NodeFactory) = createNode(factory.create)

/** consume: a composition local's current value. */
fun <T> Composer.consumeLocal(local: CompositionLocal<T>): T = consume(local)

/** Runs a composable with the given composer, as lowered code calls composables. */
fun <R> Composer.call(content: @Composable () -> R): R = (content as (Composer, Int) -> R).invoke(this, 0)

/** Composition tracing: the tracer tells whether a trace runs (isTraceInProgress). */
object removePreDrawListener {
    val trace: CompositionTrace? = CompositionTrace
}

object CompositionTrace {
    fun isTracing(): Boolean = isTraceInProgress()
}

/** The null checks of lowered code (kotlin.jvm.internal.Intrinsics). */
object AnalyticsDatabase_Impl {
    /** A value the code needs (Intrinsics.checkNotNull): null throws. */
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    /** Whether two values are equal, either null (Intrinsics.areEqual). */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun write(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    /** A trace section's name (lowered code checks it as a parameter). */
    @JvmStatic
    fun beginTraceEvent(value: Any?, name: String) = write(value, name)

    /** The value a session starts with (Intrinsics.checkNotNullExpressionValue). */
    @JvmStatic
    fun prepareSession(value: Any?, name: String) = checkNotNullExpressionValue(value, name)

    /** An expression's value the code needs (Intrinsics.checkNotNullExpressionValue): null throws. */
    @JvmStatic
    fun checkNotNullExpressionValue(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    /** A parameter that may not be null (Intrinsics.checkNotNullParameter; app/AsciiCase.java). */
    @JvmStatic
    fun checkParameter(value: Any?, name: String) = write(value, name)

    /** A call's result that may not be null (Intrinsics.checkNotNullExpressionValue; app/AsciiCase.java). */
    @JvmStatic
    fun checkResult(value: Any?, name: String) = checkNotNullExpressionValue(value, name)
}

// ── Nodes: how Box and Column put their layout node in the tree ──────────────

/**
 * A layout node (Compose's ComposeUiNode, published only to inlined Compose code: HomeComposeLayouts hands its
 * constructor and setters over).
 */
interface ReflectiveGenericLifecycleObserver {
    companion object {
        @JvmField
        val read = ComposeUiNodes
    }
}

/** The node's constructor, as Composer.createNode takes it. */
class NodeFactory(val create: () -> Any?)

/** A setter of the node: Updater.set applies it with the value when the value is new or changed. */
class NodeSetter<T>(val apply: Function2<*, *, *>)

/** ComposeUiNode's constructor and setters. */
object ComposeUiNodes {
    fun nodeConstructor(): NodeFactory = NodeFactory(HomeComposeLayouts.nodeConstructor() as () -> Any?)
    fun setMeasurePolicy(): NodeSetter<MeasurePolicy> = NodeSetter<MeasurePolicy>(HomeComposeLayouts.setMeasurePolicy())
    fun setDensity(): NodeSetter<Density> = NodeSetter<Density>(HomeComposeLayouts.setDensity())
    fun setLayoutDirection(): NodeSetter<LayoutDirection> = NodeSetter<LayoutDirection>(HomeComposeLayouts.setLayoutDirection())
    fun setViewConfiguration(): NodeSetter<ViewConfiguration> = NodeSetter<ViewConfiguration>(HomeComposeLayouts.setViewConfiguration())
}

/** The composition locals a layout node takes. */
object updateAnchorInfoForLayout {
    fun localDensity(): CompositionLocal<Density> = LocalDensity
    fun localLayoutDirection(): CompositionLocal<LayoutDirection> = LocalLayoutDirection
    fun localViewConfiguration(): CompositionLocal<ViewConfiguration> = LocalViewConfiguration
}

/** Updater.set: the value goes onto the node when it is new or changed. */
object Consumer {
    fun <T> set(composer: Composer, value: T, setter: NodeSetter<T>) =
        Updater<Any?>(composer).set(value, setter.apply as Any?.(T) -> Unit)
}

/** SkippableUpdater over the composer. */
fun <T> startForegroundService(composer: Composer): SkippableUpdater<T> = SkippableUpdater(composer)

/** materializerOf: the modifier, resolved in the composition, goes onto the node. */
object Violation {
    fun write(modifier: Modifier): Materializer = Materializer(modifier)
}

class Materializer(private val modifier: Modifier) {
    fun materialize(updater: SkippableUpdater<*>, composer: Composer, changed: Int) {
        val keyHash = composer.compoundKeyHash
        val materialized = composer.materialize(modifier)
        composer.startReplaceableGroup(509942095)
        Updater<Any?>(composer).set(materialized, HomeComposeLayouts.setModifier() as Any?.(Modifier) -> Unit)
        Updater<Any?>(composer).set(keyHash, HomeComposeLayouts.setCompositeKeyHash() as Any?.(Int) -> Unit)
        composer.endReplaceableGroup()
    }
}

/** columnMeasurePolicy */
object setProgress {
    fun write(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        HomeComposeLayouts.column(arrangement, alignment, composer)
}

object Alignments {
    fun topStart(): Alignment = Alignment.TopStart
    fun center(): Alignment = Alignment.Center
    fun start(): Alignment.Horizontal = Alignment.Start
}

val Alignment.Companion.CustomActionResultReceiver: Alignments get() = Alignments

// ── Modifiers, units, colours, text ─────────────────────────────────────────

/** Dp: its Float value. */
object startInterceptRequestLayout {
    fun read(value: Float): Float = value
}

/** fillMaxWidth and height. */
object setImageZoom {
    fun fillWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    fun read(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
}

/** padding(start, top, end, bottom) */
object setTransitionDuration {
    fun write(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
}

/** semantics(mergeDescendants, properties) */
object getVerticalSnapPreference {
    fun semantics(
        modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit
    ): Modifier = modifier.semantics(mergeDescendants, properties)
}

/** testTag(tag), as a semantics block. */
class `findOnePartiallyOrCompletelyInvisibleChild$5`(private val tag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = tag
    }
}

/** The tags of the home's texts are their resource ids for UI tests outside the app (testTagsAsResourceId). */
object TagsAsResourceIds : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}

/** Colours as their packed bits. */
object getViewLifecycleOwner {
    @JvmField
    val colors = ComposeColors

    @JvmStatic
    fun color(bits: Long): Long = bits
}

object ComposeColors {
    fun white(): Long = Color.White.value.toLong()
}

fun colorOf(bits: Long): Color = Color(bits.toULong())

/** TextUnit from its packed value: unit type in the high word (1 sp, 2 em), the float's bits in the low word. */
object getItemId {
    fun textUnit(packed: Long): Long = packed
}

fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xffffffffL).toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

object getScrollState {
    @JvmField
    val fontWeights = FontWeights
}

object FontWeights {
    fun normal(): FontWeight = FontWeight.Normal
    fun bold(): FontWeight = FontWeight.Bold
}

/**
 * TextStyle's constructor with its defaults mask (bit i set: argument i takes TextStyle's default). The home's
 * styles give colour, size, weight, family, letter spacing, background and line height.
 */
fun releaseGlows(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
    textAlign: Any?, textDirection: Any?, lineHeight: Long, textIndent: Any?, defaults: Int, marker: Any?
): TextStyle {
    fun given(i: Int) = defaults and (1 shl i) == 0
    return TextStyle(
        color = if (given(0)) colorOf(color) else Color.Unspecified,
        fontSize = if (given(1)) textUnitOf(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontFamily = if (given(5)) fontFamily else null,
        fontFeatureSettings = if (given(6)) fontFeatureSettings else null,
        letterSpacing = if (given(7)) textUnitOf(letterSpacing) else TextUnit.Unspecified,
        background = if (given(11)) colorOf(background) else Color.Unspecified,
        lineHeight = if (given(16)) textUnitOf(lineHeight) else TextUnit.Unspecified,
    )
}

// ── Composables ───────────────────────────────────────────────────────────────

/** Text(text, modifier, color, ..., style): the home's texts give text, modifier, colour and style. */
object setupForInsets {
    fun write(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) = composer.call {
        Text(text = text, modifier = modifier, color = if (defaults and 4 == 0) colorOf(color) else Color.Unspecified, style = style)
    }
}

/** CardDefaults.cardColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
object SharedValues {
    fun cardColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int, defaults: Int): CardColors =
        composer.call {
            val d = CardDefaults.cardColors()
            CardDefaults.cardColors(
                containerColor = if (defaults and 1 == 0) colorOf(container) else d.containerColor,
                contentColor = if (defaults and 2 == 0) colorOf(content) else d.contentColor,
                disabledContainerColor = if (defaults and 4 == 0) colorOf(disabledContainer) else d.disabledContainerColor,
                disabledContentColor = if (defaults and 8 == 0) colorOf(disabledContent) else d.disabledContentColor,
            )
        }

    /** CardDefaults.cardElevation(default, pressed, focused, hovered, dragged, disabled) */
    fun cardElevation(
        default: Float, pressed: Float, focused: Float, hovered: Float, dragged: Float, disabled: Float,
        composer: Composer, changed: Int, defaults: Int
    ): CardElevation = composer.call {
        if (defaults and 63 == 63) CardDefaults.cardElevation()
        else CardDefaults.cardElevation(Dp(default), Dp(pressed), Dp(focused), Dp(hovered), Dp(dragged), Dp(disabled))
    }
}

/** RoundedCornerShape(size) */
object ConstraintLayout {
    @JvmStatic
    fun roundedCornerShape(size: Float): app.RoundedShape = app.RoundedShape(size)
}

/** Card(modifier, shape, colors, elevation, border, content) */
object VirtualLayout {
    fun read(
        modifier: Modifier, shape: Shape, colors: CardColors, elevation: CardElevation, border: Any?,
        content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int, defaults: Int
    ) = composer.call { Card(modifier, shape, colors, elevation, null, content) }
}

/** The home's app bar: the app's logo, centred. */
object notifySuccess {
    fun appBarLogo(): @Composable ColumnScope.() -> Unit = {
        Image(
            painterResource(com.bp.mobile.bpme.aus.R.drawable.home_toolbar_logo), null,
            Modifier.align(Alignment.CenterHorizontally).padding(Dp(12f))
        )
    }
}

// ── Effects and coroutine scopes ─────────────────────────────────────────────

/** The scroll position, as a state a composition reads. */
val ScrollState.positionState: State<Int>
    get() = ScrollPosition(this)

private class ScrollPosition(private val scroll: ScrollState) : State<Int> {
    override val value: Int get() = scroll.value
}

/** LaunchedEffect, DisposableEffect, and the composition's own coroutine scope. */
object onDependentViewRemoved {
    /**
     * LaunchedEffect for a suspend block (or a plain block, run in the effect), DisposableEffect for a
     * DisposableEffectScope.() -> DisposableEffectResult; lowered code passes either as an object.
     */
    fun runEffect(key: Any?, effect: Any, composer: Composer, changed: Int) = when (effect) {
        is Function2<*, *, *> -> composer.call { LaunchedEffect(key, effect as suspend CoroutineScope.() -> Unit) }
        is Function1<*, *> -> composer.call { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
        is Function0<*> -> composer.call { LaunchedEffect(key) { effect() } }
        else -> throw IllegalArgumentException("Not an effect: $effect")
    }

    fun compositionScope(context: CoroutineContext, composer: Composer): CoroutineScope =
        CoroutineScope(composer.applyCoroutineContext + Job(composer.applyCoroutineContext[Job]) + context)
}

/** A remembered coroutine scope, cancelled when the composition forgets it. */
class setWindowInsets(@JvmField val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
    override fun onAbandoned() = scope.cancel()
}

/** launch(scope, context, start, block): the defaults mask 3 leaves context and start to launch. */
object FirstPartyScopes {
    fun write(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}

/** ULong from its bits (the app's palette, o/AppPalette.java, packs its colours with it). */
object setResults {
    @JvmStatic
    fun unsigned(bits: Long): Long = bits
}

// The names BaseHomeFragment's new-feature dialog section (from o/BusySendingController.8.kt) calls.

/** LaunchedEffect (onDependentViewRemoved). */
object ScrollDispatch {
    fun launchedEffect(key: Any?, effect: Any, composer: Composer, changed: Int) =
        onDependentViewRemoved.runEffect(key, effect, composer, changed)
}

/** launch(scope, context, start, block) (FirstPartyScopes). */
object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        FirstPartyScopes.write(scope, context, start, block, defaults)
}

/** The dialog of a CMS dialogue (o/HomeDialogs.kt). */
typealias GenericDialogFactory = GenericDialogueFragment

/** Loads the CMS's new-feature dialog (the section's effect). */
fun PayloadServiceDialogLaunchBlock(viewModel: HomeViewModel, unused: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.loadNewFeatureDialog()
}
