package o

/**
 * Process-wide flag and text value.
 */
object DisplayTextState {
    @JvmStatic
    var enabled = false

    @JvmStatic
    var text: String? = null
}
