/*
 * Supplies the default ripple alpha and color, each computed from ColorValue.baseColor() inside
 * its own composer start/end pair, with end called before the value is returned.
 */
package o

internal object DefaultRippleStyle : RippleStyle {
    override fun rippleAlpha(composer: UiComposer): RippleOpacity {
        composer.start(-1629816343)
        val alpha = RippleStyle.defaultAlpha(ColorValue.baseColor())
        composer.end()
        return alpha
    }

    override fun rippleColor(composer: UiComposer): Long {
        composer.start(2042140174)
        val color = RippleStyle.defaultColor(ColorValue.baseColor())
        composer.end()
        return color
    }
}
