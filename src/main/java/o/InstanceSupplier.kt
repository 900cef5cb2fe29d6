/*
 * A zero-argument function that marks LoyaltyState pending and returns it, used to fill its lazy
 * instance.
 */
package o

internal object InstanceSupplier : ArityLambda<LoyaltyState>(0), Function0<LoyaltyState> {
    fun instance(): LoyaltyState = LoyaltyState.markPending()
    override fun invoke(): LoyaltyState = instance()
}
