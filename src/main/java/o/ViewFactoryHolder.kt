/*
 * Supplies ReadModifier from read, wrapping the handoff in two calls on scroll; that modifier's
 * write only calls read on the scope it gets.
 */
package o

internal object ViewFactoryHolder : DensityCallback {
    override fun read(align: AlignmentSpec, scroll: onStopNestedScroll): DensityModifier {
        scroll.`MediaBrowserCompat$CustomActionResultReceiver`(285654452)
        val unit = ReadModifier
        scroll.`MediaBrowserCompat$MediaItem`()
        return unit
    }

    internal object ReadModifier : DensityModifier {
        override fun write(scope: Scope) {
            scope.read()
        }
    }
}
