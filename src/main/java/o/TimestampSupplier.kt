/*
 * A zero-argument function that returns PackedValue.defaultValue on each call.
 */
package o

internal object TimestampSupplier : ArityLambda<PackedValue>(0), Function0<PackedValue> {
    fun nanos(): PackedValue = PackedValue.defaultValue
    override fun invoke(): PackedValue = nanos()
}
