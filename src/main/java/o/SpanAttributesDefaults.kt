/*
 * Returns a copy of a SpanAttributes in which each unspecified attribute gets a fixed default and
 * each set attribute is kept. Nullable attributes fall back when null. Font size and letter
 * spacing fall back when their raw unit type is 0, background when it equals
 * ColorValue.Unspecified, and foreground through takeOrElse. platformStyle is passed through
 * unchanged.
 */
package o

// Unit values pack the float bits in the lower word and the unit type (1) in the upper word
private val DefaultFontSize = UnitValue(14f.toBits().toLong() and 0xffffffffL or 0x100000000L)
/**
 * Same packing with 0f, so the default letter spacing is zero in the same unit type as the font
 * size.
 */
private val DefaultLetterSpacing = UnitValue(0f.toBits().toLong() and 0xffffffffL or 0x100000000L)
private val DefaultBackgroundColor = ColorValue.DefaultBackground
private val DefaultForegroundColor = ColorValue.DefaultForeground

fun resolveDefaults(style: SpanAttributes): SpanAttributes {
    val foreground = style.foreground.takeOrElse { ForegroundStyle.from(DefaultForegroundColor) }
    val fontSizeType = style.fontSize.rawType
    // A raw unit type of 0 marks an unspecified value
    val fontSize = if (fontSizeType == 0L) {
        DefaultFontSize
    } else {
        style.fontSize
    }
    var fontWeight = style.fontWeight
    if (fontWeight == null) {
        fontWeight = FontWeightValue.Default
    }
    val fontStyle = style.fontStyle ?: FontStyleValue.Default
    val fontSynthesis = style.fontSynthesis ?: FontSynthesisValue.Default
    var fontFamily = style.fontFamily
    if (fontFamily == null) {
        fontFamily = FontFamilyValue.Default
    }
    var fontFeatureSettings = style.fontFeatureSettings
    if (fontFeatureSettings == null) {
        // Null feature settings become an empty string rather than staying null.
        fontFeatureSettings = ""
    }
    val letterSpacingType = style.letterSpacing.rawType
    val letterSpacing = if (letterSpacingType == 0L) {
        DefaultLetterSpacing
    } else {
        style.letterSpacing
    }
    val baselineShift = style.baselineShift ?: BaselineShiftValue.Default
    var geometricTransform = style.geometricTransform
    if (geometricTransform == null) {
        geometricTransform = GeometricTransformValue.Default
    }
    var localeList = style.localeList
    if (localeList == null) {
        localeList = LocaleListValue.Default
    }
    var background = style.background
    // Background has no null case; only the Unspecified value triggers the default.
    if (background == ColorValue.Unspecified) {
        background = DefaultBackgroundColor
    }
    var decoration = style.decoration
    if (decoration == null) {
        decoration = DecorationValue.Default
    }
    var shadow = style.shadow
    if (shadow == null) {
        shadow = ShadowValue.Default
    }
    val platformStyle = style.platformStyle
    // Arguments are positional, so their order must match the SpanAttributes constructor; fontSize
    // and letterSpacing are both UnitValue, so a swap would still compile.
    return SpanAttributes(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, platformStyle)
}
