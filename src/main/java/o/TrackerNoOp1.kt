/*
 * Do-nothing callback, used as the default for MajorityResultProcessor's onB parameter.
 */
package o

internal object TrackerNoOp1 : () -> Unit {
    private fun noOp() {
    }
    override fun invoke() {
        noOp()
    }
}
