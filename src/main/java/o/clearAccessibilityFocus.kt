/*
 * Mutable Int holder defaulting to 0, with a custom toString label.
 */
package o

data class clearAccessibilityFocus(@JvmField var value: Int = 0) {
    override fun toString(): String =
            "clearAccessibilityFocus(MediaBrowserCompat\$CustomActionResultReceiver=$value)"
}
