/*
 * Callback that ignores every ScrollExtentInfo it is given.
 */
package o

internal object ScrollExtentNoOp : (ScrollExtentInfo) -> Unit {
    override operator fun invoke(info: ScrollExtentInfo) {
    }
}
