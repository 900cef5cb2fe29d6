@file:OptIn(InternalComposeApi::class)
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package app

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Typography
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import o.ReactiveGuide
import o.call

/*
 * The Compose runtime, UI and material3 under the names app/GreenButtonKt.java (the green button, BpGreenButton.kt in
 * its traces) calls them by. That file is Java written as the Compose compiler lowers a composable, and Java has no
 * type aliases: the composer, modifiers, shapes, styles, colours and elevations it passes are the wrappers below, each
 * holding the Compose value it stands for. Dp values are their Float, as in lowered code.
 */

/** The composer the runtime passes, as the lowered code calls it; [composer] is the runtime's own. */
class UiComposer(@JvmField val composer: Composer) {
    fun startRestartGroup(key: Int): UiComposer = UiComposer(composer.startRestartGroup(key))
    fun endRestartGroup(): RestartScope? = composer.endRestartGroup()?.let { RestartScope(it) }
    fun changed(value: Any?): Boolean = composer.changed(value)
    fun changed(value: Boolean): Boolean = composer.changed(value)
    fun changedFloat(value: Float): Boolean = composer.changed(value)
    fun getSkipping(): Boolean = composer.skipping
    fun skipToGroupEnd() = composer.skipToGroupEnd()
    fun startDefaults() = composer.startDefaults()
    fun endDefaults() = composer.endDefaults()
    fun getDefaultsInvalid(): Boolean = composer.defaultsInvalid
}

/** The restart scope of a group: its block runs again with the runtime's composer, wrapped. */
class RestartScope(private val scope: ScopeUpdateScope) {
    fun updateScope(block: Function2<Any?, Any?, Any?>) = scope.updateScope { composer, changed -> block.invoke(UiComposer(composer), changed) }
}

/** Composition tracing (isTraceInProgress). */
class TraceHook {
    fun isTracing(): Boolean = isTraceInProgress()
}

object CompositionTracing {
    @JvmField
    val hook: TraceHook? = TraceHook()
}

object Dimensions {
    @JvmStatic
    fun dp(value: Float): Float = value
}

/** A Modifier. */
class UiModifier(@JvmField val modifier: Modifier) {
    companion object {
        @JvmField
        val EMPTY = UiModifier(Modifier)
    }
}

/** fillMaxWidth(), height(dp) */
object SizeModifiers {
    @JvmStatic
    fun fillMaxWidth(modifier: UiModifier): UiModifier = UiModifier(modifier.modifier.fillMaxWidth())

    @JvmStatic
    fun height(modifier: UiModifier, height: Float): UiModifier = UiModifier(modifier.modifier.height(Dp(height)))
}

/** semantics(mergeDescendants, properties) */
object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: UiModifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>): UiModifier =
        UiModifier(modifier.modifier.semantics(mergeDescendants) { properties.invoke(this) })
}

/** testTag(tag), as a semantics block. */
class TestTagModifierLambda(private val tag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = tag
    }
}

/** A TextStyle. */
data class LabelStyle(val style: TextStyle)

/** The app's type scale (material's, the button's style among them). */
class AppTypography(typography: Typography) {
    @JvmField
    val button = LabelStyle(typography.button)
}

object AppTheme {
    private val typography = AppTypography(Typography())

    @JvmStatic
    fun typography(): AppTypography = typography
}

/** A shape, as Button takes it. */
interface ShapeSpec : Shape

/** RoundedCornerShape(size) */
class RoundedShape(size: Float) : ShapeSpec, Shape by RoundedCornerShape(Dp(size))

/** A button's elevation (ButtonElevation). */
data class ElevationSpec(val elevation: ButtonElevation)

/** The scope of a button's content (RowScope). */
class ContentScope(@JvmField val scope: androidx.compose.foundation.layout.RowScope)

/** ButtonDefaults: buttonColors(), buttonElevation(default, pressed, focused, hovered, disabled) */
object ButtonDefaultsProvider {
    @JvmStatic
    fun colors(composer: UiComposer, changed: Int): ReactiveGuide = ReactiveGuide(composer.composer.call { ButtonDefaults.buttonColors() })

    @JvmStatic
    fun elevation(default: Float, pressed: Float, focused: Float, hovered: Float, disabled: Float,
                  composer: UiComposer, changed: Int, defaults: Int): ElevationSpec = ElevationSpec(composer.composer.call {
        if (defaults and 30 == 30) ButtonDefaults.buttonElevation(defaultElevation = Dp(default))
        else ButtonDefaults.buttonElevation(Dp(default), Dp(pressed), Dp(focused), Dp(hovered), Dp(disabled))
    })
}

/** composableLambda(composer, key, block): the block, as the content it is. */
object ComposableLambdas {
    @JvmStatic
    fun composableLambda(composer: UiComposer, key: Int, block: Function3<Any?, Any?, Any?, Any?>): Function3<Any?, Any?, Any?, Any?> = block
}

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content) */
object ButtonComposables {
    @JvmStatic
    fun button(onClick: Function0<Unit>, modifier: UiModifier, enabled: Boolean, shape: ShapeSpec, colors: ReactiveGuide,
               elevation: ElevationSpec, border: Any?, contentPadding: Any?, interactionSource: Any?,
               content: Function3<Any?, Any?, Any?, Any?>, composer: UiComposer, changed: Int, defaults: Int) =
        composer.composer.call {
            Button(onClick, modifier.modifier, enabled, shape, colors.colors, elevation.elevation) {
                content.invoke(ContentScope(this), UiComposer(currentComposer), 0)
            }
        }
}

/** Text(text, ..., style): the arguments that the lowered call leaves at their defaults are the defaults. */
object TextComposables {
    @JvmStatic
    fun text(text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
             letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, onTextLayout: Any?, style: LabelStyle, composer: UiComposer, changed: Int, changed1: Int,
             defaults: Int) = composer.composer.call { Text(text, style = style.style) }
}
