/*
 * Function object that does nothing when invoked, for places that need a no-argument callback.
 */
package o

internal object TextInputLayoutNoOp2 : () -> Unit {
    private fun noOp() {
    }
    override fun invoke() {
        noOp()
    }
}
