@file:JvmName("LifecycleDestroyedException")

package o

/**
 * Chains a [ScrollPositionTracker] for [onSizeChangedListener]; when inspection is enabled,
 * the listener is also recorded as "onSizeChanged".
 */
fun UiModifier.observeSizeChanged(
    onSizeChangedListener: (RecyclerView.Adapter) -> Unit
): UiModifier {
    // The recording lambda is created only when inspection is enabled. Otherwise the listener is
    // attached without being recorded.
    return then(
        ScrollPositionTracker(
            onSizeChangedListener,
            if (InspectionSettings.isEnabled()) {
                { data: InspectionData ->
                    data.properties.entries.add(NamedProperty("onSizeChanged", onSizeChangedListener))
                }
            } else {
                InspectionSettings.noInspection()
            }
        )
    )
}
