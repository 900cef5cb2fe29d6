/*
 * Builds one shadow outline value during initialisation, plus a builder whose factory,
 * ShadowSpecSupplier, returns that same value.
 */
package o

object DesignInformation {

    val shadowSupplier: SurrogateBuilder<SurrogateOutline>

    val shadowValue: SurrogateOutline

    init {
        shadowSupplier = FactorySurrogateBuilder(EqualityPolicy as MutationPolicy<SurrogateOutline>, ShadowSpecSupplier)
        // Packs the ARGB value into the upper 32 bits.
        val color: Long = ColorValue.create(UnsignedLong.of(UnsignedLong.of(UnsignedLong.of(4282550004L) and 0xffffffffL) shl 32))
        // The second colour is the same colour with alpha 0.4. ShadowSpecSupplier reads
        // shadowValue only when invoked, after this assignment.
        shadowValue = SurrogateOutline(color, ColorValue.withAlpha(color, 0.4f))
    }
}
