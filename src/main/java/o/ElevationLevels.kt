/*
 * Defines six elevation levels from Dimens. Levels 1, 2, 4 and 6 are 1 dp, level 3 is 8 dp and
 * level 5 is 3 dp. The first read of Dimens initialises that object.
 */
package o

object ElevationLevels {

    val level1: Float

    val level2: Float

    val level3: Float

    val level4: Float

    val level5: Float

    val level6: Float

    init {
        // Token references without an assignment are evaluated and their results dropped.
        ColorRole.Surface
        level1 = Dimens.one
        ShapeToken.CornerMedium
        ColorRole.SurfaceTint
        ColorRole.Surface
        level2 = Dimens.one
        level3 = Dimens.eight
        level4 = Dimens.one
        level5 = Dimens.three
        ColorRole.Primary
        Dp.of(24.0f)
        level6 = Dimens.one
    }
}
