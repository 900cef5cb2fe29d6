/*
 * Lets callers attach focus-setting scopes to a modifier chain and rebuilds a focus node's
 * settings from them. focusSettings wraps the scope in a FocusSettingsModifier and records it for
 * the inspector only when inspection is on. bindView resets the node's settings and reapplies the
 * scopes of its modifier chain inside an observed read. It then activates or deactivates focus
 * based on the resulting canFocus.
 */
package o

fun UiModifier.focusSettings(scope: FocusSettings.() -> Unit): UiModifier {
    val inspectorInfo: (DebugInfo) -> Unit = if (InspectorSupport.isEnabled()) {
        { info -> info.properties.items.add(NamedValue("scope", scope)) }
    } else {
        InspectorSupport.noInfo()
    }
    return then(FocusSettingsModifier(scope, inspectorInfo))
}

/**
 * A local key whose default, from NullItemProvider, is null when no focus settings modifier is
 * provided.
 */
val emptyProvider: LocalKey<FocusSettingsModifier?> = LocalKey(NullItemProvider)

fun bindView(node: FocusNode) {
    // Without a wrapper the node's settings stay as they are, and focus is neither activated nor
    // deactivated.
    val wrapper = node.wrapper ?: return
    val settings = node.settings
    // Reset every setting to its default before the modifiers are applied again
    settings.canFocus = true
    settings.next = FocusTarget.Default
    settings.previous = FocusTarget.Default
    settings.up = FocusTarget.Default
    settings.down = FocusTarget.Default
    settings.left = FocusTarget.Default
    settings.right = FocusTarget.Default
    settings.start = FocusTarget.Default
    settings.end = FocusTarget.Default
    // enter and exit get the getters that map any direction to FocusTarget.Default.
    settings.enter = ChildItemGetter
    settings.exit = ParentItemGetter

    val stateObserver = wrapper.layoutNode.owner?.stateObserver
    // With no owner or state observer the scopes never run, so the defaults stand, canFocus stays
    // true and focus is activated.
    if (stateObserver != null) {
        stateObserver.observer.observeReads(node, FocusNode.refreshAction) {
            val modifier = node.propertiesModifier
            if (modifier != null) {
                val current = node.settings
                // Applies this modifier's scope, then the scope of every parent modifier
                modifier.scope.invoke(current)
                // Later scopes overwrite earlier ones, so a parent's value wins. For example, if
                // this modifier sets canFocus to false and its parent sets it to true, canFocus
                // ends up true. A parentState value that is not a FocusSettingsModifier makes the
                // cast throw.
                var parent = modifier.parentState.value as FocusSettingsModifier?
                while (parent != null) {
                    parent.scope.invoke(current)
                    parent = parent.parentState.value as FocusSettingsModifier?
                }
            }
        }
    }
    if (node.settings.canFocus) {
        activateFocus(node)
    } else {
        deactivateFocus(node)
    }
}
