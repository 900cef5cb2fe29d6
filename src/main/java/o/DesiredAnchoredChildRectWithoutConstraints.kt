/*
 * Provides a colour builder using EqualityPolicy, with its default value taken from
 * ColorDefaultSupplier.
 */
package o

object DesiredAnchoredChildRectWithoutConstraints {

    val supplier: SurrogateBuilder<ColorValue> =
        FactorySurrogateBuilder(EqualityPolicy as MutationPolicy<ColorValue>, ColorDefaultSupplier)
}
