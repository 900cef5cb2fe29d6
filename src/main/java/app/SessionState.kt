/*
 * Holds shared, mutable session flags and an optional SessionInfo, starting as false and null.
 */
package app

object SessionState {
    @JvmStatic
    var isEnabled: Boolean = false

    @JvmStatic
    var isVisible: Boolean = false

    @JvmStatic
    var isReady: Boolean = false

    @JvmStatic
    var info: SessionInfo? = null
}
