/*
 * Holds shared dp sizes from 0 to 80 as constants. largeSize and smallSize also get static getters
 * for Java callers.
 */
package o

object Dimens {

    val zero: Float = Dp.of(0.0f)

    val one: Float = Dp.of(1.0f)

    val three: Float = Dp.of(3.0f)

    val six: Float = Dp.of(6.0f)

    val eight: Float = Dp.of(8.0f)

    @JvmStatic
    val largeSize = Dp.of(80f)

    @JvmStatic
    val smallSize = Dp.of(56f)

    init {
        // The result is not kept.
        Dp.of(12.0f)
    }
}
