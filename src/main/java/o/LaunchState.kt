package o

/**
 * Whether the launch navigation was already handled, so the splash delay does not navigate again.
 */
class LaunchState {
    @JvmField
    var handled = false

    companion object {
        @JvmField
        var instance: LaunchState? = null
    }
}
