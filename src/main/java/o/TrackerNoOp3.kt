/*
 * Do-nothing callback, used as the default for MajorityResultProcessor's onA parameter.
 */
package o

internal object TrackerNoOp3 : () -> Unit {
    private fun noOp() {
    }
    override fun invoke() {
        noOp()
    }
}
