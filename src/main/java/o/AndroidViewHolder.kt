/*
 * Holds a default indication value and adds an extension that attaches an indication and
 * interaction source to a setDrawerTitle modifier. The extension passes three things to
 * setDrawerLockMode.RemoteActionCompatParcelizer: the receiver, an adder that records both
 * arguments by name (or a default when computeHorizontalScrollExtent.read() is false), and a
 * factory. Given a composer, the factory resolves the indication and reads an instance for the
 * interaction source. It then keeps a wrapper around that instance in the composer and rebuilds it
 * only when the instance changes.
 */
@file:JvmName("AndroidViewHolder")

package o

/**
 * The default is built from DefaultIndicationProvider, which yields DrawChildContainer.
 */
val DefaultIndicationLocal: getNoBackupFilesDir<`setOnDensityChanged$ui_release`> =
    `PrecomputedTextCompat$Params`<`setOnDensityChanged$ui_release`>(DefaultIndicationProvider)

fun setDrawerTitle.indicationModifier(
    interactionSource: setVerticalAlign,
    indication: `setOnDensityChanged$ui_release`?,
): setDrawerTitle = setDrawerLockMode.RemoteActionCompatParcelizer(
    this,
    if (computeHorizontalScrollExtent.read()) {
        IndicationItemsAdder(indication, interactionSource)
    } else {
        computeHorizontalScrollExtent.`MediaBrowserCompat$CustomActionResultReceiver`()
    },
    IndicationModifierFactory(indication, interactionSource),
)

private class IndicationItemsAdder(
    private val indication: `setOnDensityChanged$ui_release`?,
    private val interactionSource: setVerticalAlign,
) : (collectPrefetchPositionsForLayoutState) -> Unit {
    override operator fun invoke(state: collectPrefetchPositionsForLayoutState) {
        state.`MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(
            findOneVisibleChild("indication", indication)
        )
        state.`MediaBrowserCompat$CustomActionResultReceiver`.IconCompatParcelizer.add(
            findOneVisibleChild("interactionSource", interactionSource)
        )
    }
}

private class IndicationModifierFactory(
    private val indication: `setOnDensityChanged$ui_release`?,
    private val interactionSource: setVerticalAlign,
) : AnalyticsClient<setDrawerTitle, onStopNestedScroll, Int, setDrawerTitle> {
    override fun RemoteActionCompatParcelizer(
        modifier: setDrawerTitle,
        composer: onStopNestedScroll,
        i: Int,
    ): setDrawerTitle {
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(-353972293)

        // A null indication falls back to ViewFactoryHolder, so read is always called on a
        // non-null value.
        val indication = indication
            ?: ViewFactoryHolder

        val instance = indication.read(interactionSource, composer)

        composer.`MediaBrowserCompat$CustomActionResultReceiver`(1157296644)
        val changed = composer.RemoteActionCompatParcelizer(instance)
        var remembered = composer.`MediaSessionCompat$QueueItem`()
        // A new wrapper is stored only when the instance changed or nothing was stored yet
        if (changed || remembered === onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
            remembered = `setOnModifierChanged$ui_release`(instance)
            composer.read(remembered)
        }
        composer.`MediaBrowserCompat$MediaItem`()
        // The cast relies on the slot holding the wrapper stored by this same code.
        val indicationInstance = remembered as `setOnModifierChanged$ui_release`

        // This second closing call matches the opening call with key -353972293, just as the
        // previous one matched 1157296644.
        composer.`MediaBrowserCompat$MediaItem`()
        return indicationInstance
    }
}
