/*
 * Marker object with no state, only a fixed toString text.
 */
package o

internal object NullRequestData {
    override fun toString() = "coil.request.NullRequestData"
}
