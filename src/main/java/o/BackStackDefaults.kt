/*
 * Fixed draw parameters: default size, left-to-right direction, and a density scale with both
 * factors set to 1.
 */
package o

internal object BackStackDefaults : DrawParams {
    override val size = SizeValue.defaultSize()
    override val direction = ReadingDirection.Ltr
    override val density: DensityScale = FixedDensityScale(1f, 1f)
}
