/*
 * Defines the default light color palette and a provided-value key whose default is that palette.
 * It also maps a background color to its content color. contentColorFor reads the current palette
 * from the composer and compares the background with each palette slot in turn. It falls back to
 * the ambient content color when nothing matches.
 */
@file:JvmName("ThemeColors")

package o

private val colorsValue: ProvidedValueKey<ColorPalette> = StaticValueKey { lightColorPalette() }

fun lightColorPalette(): ColorPalette {
    // Each raw 32-bit color is masked to its low 32 bits and shifted left by 32, placing it in the
    // upper half of the long that fromBits receives. The other palette colors repeat this pattern.
    val primary = ColorValue.fromBits(UnsignedBits.of(UnsignedBits.of(UnsignedBits.of(4284612846).and(4294967295L)) shl 32))
    val primaryVariant = ColorValue.fromBits(UnsignedBits.of(UnsignedBits.of(UnsignedBits.of(4281794739).and(4294967295L)) shl 32))
    val secondary = ColorValue.fromBits(UnsignedBits.of(UnsignedBits.of(UnsignedBits.of(4278442694).and(4294967295L)) shl 32))
    val secondaryVariant = ColorValue.fromBits(UnsignedBits.of(UnsignedBits.of(UnsignedBits.of(4278290310).and(4294967295L)) shl 32))
    val background = ColorValue.white()
    val surface = ColorValue.white()
    val error = ColorValue.fromBits(UnsignedBits.of(UnsignedBits.of(UnsignedBits.of(4289724448).and(4294967295L)) shl 32))
    val onPrimary = ColorValue.white()
    val onSecondary = ColorValue.black()
    val onBackground = ColorValue.black()
    val onSurface = ColorValue.black()
    val onError = ColorValue.white()
    return ColorPalette(primary, primaryVariant, secondary, secondaryVariant, background, surface, error, onPrimary, onSecondary, onBackground, onSurface, onError, true)
}

// Picks the palette's content color for a background; unknown backgrounds fall back to the current content color.
fun contentColorFor(backgroundColor: Long, composer: Composer, changed: Int): Long {
    val tracer = Tracing.tracer
    if (tracer != null && tracer.isTracing()) {
        Preconditions.checkNotNull("androidx.compose.material.contentColorFor (Colors.kt:295)", "")
    }
    val colors: ColorPalette = Theme.colors(composer)
    // Slots are checked in order and the first exact bit match wins. In the light palette, white
    // matches background before surface, so onBackground is returned; both are black there.
    val contentColor: Long = if (ColorValue.bitsEqual(backgroundColor, (colors.primary.current() as ColorValue).packed)) {
        (colors.onPrimary.current() as ColorValue).packed
    } else if (ColorValue.bitsEqual(backgroundColor, (colors.primaryVariant.current() as ColorValue).packed)) {
        (colors.onPrimary.current() as ColorValue).packed
    } else if (ColorValue.bitsEqual(backgroundColor, (colors.secondary.current() as ColorValue).packed)) {
        (colors.onSecondary.current() as ColorValue).packed
    } else if (ColorValue.bitsEqual(backgroundColor, (colors.secondaryVariant.current() as ColorValue).packed)) {
        (colors.onSecondary.current() as ColorValue).packed
    } else if (ColorValue.bitsEqual(backgroundColor, (colors.background.current() as ColorValue).packed)) {
        (colors.onBackground.current() as ColorValue).packed
    } else if (ColorValue.bitsEqual(backgroundColor, (colors.surface.current() as ColorValue).packed)) {
        (colors.onSurface.current() as ColorValue).packed
    } else if (ColorValue.bitsEqual(backgroundColor, (colors.error.current() as ColorValue).packed)) {
        (colors.onError.current() as ColorValue).packed
    } else {
        ColorValue.unspecified()
    }
    // Unspecified serves as the no-match marker, so the content color currently provided in the
    // composition is used instead.
    return if (contentColor == ColorValue.unspecified()) (composer.consume(ContentColor.local()) as ColorValue).packed else contentColor
}

fun localColors(): ProvidedValueKey<ColorPalette> {
    return colorsValue
}
