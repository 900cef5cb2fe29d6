/*
 * Invalidates the host's layer when one exists, and does nothing otherwise.
 */
package app

internal object ClearInvalidation : Function1<LayerHost, Unit> {

    override operator fun invoke(host: LayerHost) {
        host.layer?.invalidate()
    }
}
