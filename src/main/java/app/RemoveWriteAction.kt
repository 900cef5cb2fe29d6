/*
 * Applies the stored transition to the stored host through LayerHost.applyTransition.
 */
package app

internal class RemoveWriteAction(
    private val host: LayerHost,
    private val transition: SharedTransition
) : Function0<Unit> {

    override operator fun invoke() {
        LayerHost.applyTransition(host, transition)
    }
}
