/*
 * Holds one pending string; take() returns it once, then clears it.
 */
package o

object PendingText {
    @JvmStatic
    var pendingText: String? = null

    @JvmStatic
    fun take(): String = pendingText.also { pendingText = null }.orEmpty()
}
