/*
 * Collects colour roles, typography styles, a corner shape and a 6 dp size as shared constants.
 * Only the ten assigned properties are kept, and the other token references in the initialiser are
 * evaluated and discarded. sixDp comes from Dimens.six, so the first access to ThemeTokens also
 * initialises Dimens.
 */
package o

object ThemeTokens {

    val labelLargeType: TypographyToken

    val primaryRole: ColorRole

    val secondaryRole: ColorRole

    val sixDp: Float

    val surfaceRole: ColorRole

    val bodyMediumType: TypographyToken

    val onSurfaceVariantRole: ColorRole

    val headlineSmallType: TypographyToken

    val onSurfaceRole: ColorRole

    val cornerExtraLargeShape: ShapeToken

    init {
        ColorRole.Primary
        ColorRole.Primary
        primaryRole = ColorRole.Primary
        labelLargeType = TypographyToken.LabelLarge
        ColorRole.Primary
        surfaceRole = ColorRole.Surface
        sixDp = Dimens.six
        cornerExtraLargeShape = ShapeToken.CornerExtraLarge
        ColorRole.SurfaceTint
        onSurfaceRole = ColorRole.OnSurface
        headlineSmallType = TypographyToken.HeadlineSmall
        onSurfaceVariantRole = ColorRole.OnSurfaceVariant
        bodyMediumType = TypographyToken.BodyMedium
        secondaryRole = ColorRole.Secondary
        // Result dropped; no property holds 24 dp.
        Dp.of(24.0f)
    }
}
