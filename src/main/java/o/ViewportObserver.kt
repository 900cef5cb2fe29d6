/*
 * Callback that accepts a ViewportState and ignores it; ViewportDefaults hands it out as its
 * observer.
 */
package o

internal object ViewportObserver : (ViewportState) -> Unit {
    private fun observe(added: ViewportState) = Unit
    override fun invoke(added: ViewportState) {
        observe(added)
    }
}
