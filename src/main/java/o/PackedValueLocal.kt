/*
 * Hands out one shared ValueLocal built from EqualityPolicy and TimestampSupplier.
 */
package o

public object PackedValueLocal {
    private val cached: ValueLocal<PackedValue> =
        DynamicValueLocal(EqualityPolicy, TimestampSupplier)

    @JvmStatic
    public fun get(): ValueLocal<PackedValue> = cached
}
