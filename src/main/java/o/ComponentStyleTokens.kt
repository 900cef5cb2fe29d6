/*
 * Touches a fixed set of color roles, a 4.0 dimension and the no-corner shape when first
 * initialized, and keeps no fields.
 */
package o

public object ComponentStyleTokens {
    init {
        ColorRole.Primary
        Dimension.of(4.0f)
        CornerShape.CornerNone

        ColorRole.TertiaryContainer
        ColorRole.Primary
        ColorRole.Tertiary
        ColorRole.PrimaryContainer
        ColorRole.SurfaceVariant
        Dimension.of(4.0f)
        CornerShape.CornerNone
    }
}
