/*
 * Creates and remembers the ripple instance for a composition: it climbs from the current view to
 * the nearest ViewGroup, then in edit mode remembers an EditModeRippleInstance, and otherwise
 * reuses or adds a RippleContainer child and remembers a ViewRippleInstance bound to it. Each
 * clock.start is matched by a clock.end on both branches, so the groups stay balanced.
 */
package o

import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ripple.RippleContainer

class ViewRipple private constructor(
    isFontScaled: Boolean,
    defaultLocale: Float,
    previousItems: ValueHolder<ColorValue>
) : RippleBase(
    isFontScaled,
    defaultLocale,
    previousItems
) {
    override fun rememberInstance(
        colors: InteractionStream,
        isFontScaled: Boolean,
        defaultLocale: Float,
        scroll: ValueHolder<ColorValue>,
        languageList: ValueHolder<RippleOpacity>,
        clock: UiComposer,
    ): RippleInstance<*> {
        clock.start(331259447)

        clock.start(-1737891121)
        // Walk up from the current view to the nearest ViewGroup
        var currentView = clock.consume(ViewLocals.currentValue())
        // Climbs parents until a ViewGroup is reached; a null or non-View parent fails require and
        // throws IllegalArgumentException.
        while (currentView !is ViewGroup) {
            val parent = currentView.parent
            require(parent is View) {
                "Couldn't find a valid parent for $currentView. Are you overriding " +
                        "LocalView and providing a View that is not attached to the view hierarchy?"
            }
            currentView = parent
        }
        val androidComposeView = currentView as ViewGroup
        clock.end()

        clock.start(1643267286)
        return if (androidComposeView.isInEditMode) {
            clock.start(-3686552)
            // The Boolean or evaluates both sides, so every changed call runs even when an earlier
            // one returns true.
            val invalid =
                clock.changed(colors) or clock.changed(
                    this
                )
            var rememberedValue = clock.rememberedValue()
            // A new instance is built only when an input changed or nothing is stored yet.
            if (invalid || rememberedValue === UiComposer.emptyValue()) {
                rememberedValue = EditModeRippleInstance(
                    isFontScaled,
                    defaultLocale,
                    scroll,
                    languageList)
                clock.updateRememberedValue(rememberedValue)
            }

            clock.end()
            (rememberedValue as EditModeRippleInstance).also {
                // These close the branch group and the outermost group; the else branch closes its
                // branch group early instead.
                clock.end()
                clock.end()
            }
        } else {
            // Find the RippleContainer in the view group, or add one if it does not exist.
            clock.end()
            var rippleLayout: View? = null
            // Uses the first RippleContainer child; if there are several, later ones are ignored.
            for (i in 0 until androidComposeView.childCount) {
                val child = androidComposeView.getChildAt(i)
                if (child is RippleContainer) {
                    rippleLayout = child
                    break
                }
            }

            if (rippleLayout == null) {
                rippleLayout = RippleContainer(androidComposeView.context)
                // At most one container is added per call, and the next call finds it in the loop.
                androidComposeView.addView(rippleLayout)
            }

            clock.start(-3686095)
            // Keying on rippleLayout as well means a different container yields a new instance.
            val invalid =
                clock.changed(colors) or clock.changed(
                    this
                ) or clock.changed(rippleLayout)
            var rememberedValue = clock.rememberedValue()

            if (invalid || rememberedValue === UiComposer.emptyValue()) {
                rememberedValue = ViewRippleInstance(
                    isFontScaled,
                    defaultLocale,
                    scroll,
                    languageList,
                    rippleLayout as RippleContainer)
                clock.updateRememberedValue(rememberedValue)
            }
            clock.end()

            (rememberedValue as ViewRippleInstance).also {
                clock.end()
            }
        }
    }
}
