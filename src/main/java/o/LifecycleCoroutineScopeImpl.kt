@file:JvmName("LifecycleCoroutineScopeImpl")

package o

/**
 * Chains a [Lifecycle.State] for [onGloballyPositionedListener]; when inspection is enabled,
 * the listener is also recorded as "onGloballyPositioned".
 */
fun UiModifier.observeGloballyPositioned(
    onGloballyPositionedListener: (SetTargetFragmentUsageViolation) -> Unit
): UiModifier {
    // The recording lambda is created only when inspection is enabled. Otherwise the listener is
    // attached without being recorded.
    return then(
        Lifecycle.State(
            onGloballyPositionedListener,
            if (InspectionSettings.isEnabled()) {
                { data: InspectionData ->
                    data.properties.entries.add(NamedProperty("onGloballyPositioned", onGloballyPositionedListener))
                }
            } else {
                InspectionSettings.noInspection()
            }
        )
    )
}
