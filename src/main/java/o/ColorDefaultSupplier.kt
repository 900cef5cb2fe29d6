/*
 * Returns the unspecified colour, boxed, as the default value for a builder.
 */
package o

internal object ColorDefaultSupplier : () -> ColorValue {

    override fun invoke(): ColorValue {
        return ColorValue.box(color())
    }

    fun color(): Long {
        return ColorValue.Companion.unspecified()
    }
}
