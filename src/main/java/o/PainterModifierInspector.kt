/*
 * Records the five constructor values under fixed names, adding one findOneVisibleChild entry per
 * value to the list reached through info, in the order painter, alignment, contentScale, alpha,
 * colorFilter. ContentPainterModifier creates it with its own values when
 * computeHorizontalScrollExtent.read() is true, and invoke forwards to inspect so it can be passed
 * as a function.
 */
package o

class PainterModifierInspector(private val painter: requireFragmentManager, private val alignment: DrawerLayout, private val contentScale: `FragmentTabHost$SavedState$1`, private val alpha: Float, private val colorFilter: getView?) : getAllEvents(1), Function1<collectPrefetchPositionsForLayoutState, Unit> {
    public override fun invoke(info: collectPrefetchPositionsForLayoutState) {
        inspect(info)
    }

    public fun inspect(info: collectPrefetchPositionsForLayoutState) {
        info.`MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(findOneVisibleChild("painter", this.painter))
        info.`MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(findOneVisibleChild("alignment", this.alignment))
        info.`MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(findOneVisibleChild("contentScale", this.contentScale))
        info.`MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(findOneVisibleChild("alpha", this.alpha))
        info.`MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(findOneVisibleChild("colorFilter", this.colorFilter))
    }
}
