/*
 * Bundles a fixed optional close callback with mutable bounds and four reassignable optional
 * actions, all empty by default.
 */
package app

class ActionCallbacks(
        val closeAction: (() -> Unit)? = null,
        var bounds: Bounds = Bounds.empty(),
        var primaryAction: (() -> Unit)? = null,
        var secondaryAction: (() -> Unit)? = null,
        var tertiaryAction: (() -> Unit)? = null,
        var extraAction: (() -> Unit)? = null
)
