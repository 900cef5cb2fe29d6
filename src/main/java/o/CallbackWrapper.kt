/*
 * Adapts an optional callback into a plain function that does nothing when the callback is null.
 */
package o

internal class CallbackWrapper(private val callback: (() -> Unit)?): () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
