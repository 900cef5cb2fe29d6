/*
 * Singleton addSource whose write() always returns one onActivityPostStarted<Boolean> built at
 * initialization, while the other override returns a mutable flag starting true.
 */
package o

internal object setDefaultRadius : addSource {
    private val RemoteActionCompatParcelizer: onActivityPostStarted<Boolean> =
        setLastHorizontalBias.RemoteActionCompatParcelizer()

    @JvmField
    var `MediaBrowserCompat$CustomActionResultReceiver`: Boolean = true

    override fun write(): onActivityPostStarted<Boolean> = RemoteActionCompatParcelizer

    override fun `MediaBrowserCompat$CustomActionResultReceiver`(): Any = `MediaBrowserCompat$CustomActionResultReceiver`
}
