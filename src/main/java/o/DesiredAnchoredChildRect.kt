/*
 * Exposes a 24 dp size. The other token references in the initialiser are evaluated and their
 * results dropped, so only twentyFourDp is kept.
 */
package o

object DesiredAnchoredChildRect {

    val twentyFourDp: Float

    init {
        ColorRole.OnSurface
        twentyFourDp = Dp.of(24.0f)
        ColorRole.Primary
        ColorRole.Primary
        ColorRole.Primary
        ColorRole.Primary
        ShapeToken.CornerFull
        // Result discarded; no property holds 40 dp.
        Dp.of(40.0f)
        ColorRole.OnSurfaceVariant
        ColorRole.OnSurfaceVariant
        ColorRole.OnSurfaceVariant
        ColorRole.OnSurfaceVariant
    }
}
