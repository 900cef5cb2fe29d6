/*
 * Shared no-op function, used as the default block of awaitClose.
 */
package o

object AwaitCloseNoOp : () -> Unit {

    override fun invoke() { }

}
