/*
 * Supplies the default indication value, returning DrawChildContainer on every call.
 */
package o

internal object DefaultIndicationProvider : () -> `setOnDensityChanged$ui_release` {
    override fun invoke(): `setOnDensityChanged$ui_release` = indication()
    private fun indication(): `setOnDensityChanged$ui_release` = DrawChildContainer
}
