/*
 * Shared no-argument callback that does nothing, passed to banner close listeners.
 */
package o

internal class EmptyRefreshAction : () -> Unit {
    companion object {
        val instance = EmptyRefreshAction()
    }
    override fun invoke() {
        // No-op implementation
    }
}
