/*
 * Holds the outline variant colour role and a 1 dp size as shared constants.
 */
package o

object DescendantRoles {

    val outlineVariantRole: ColorRole = ColorRole.OutlineVariant

    val one: Float = Dp.of(1.0f)
}
