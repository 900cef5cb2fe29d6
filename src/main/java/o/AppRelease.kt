package o

/**
 * Ties the no-connection dialog to the connection listeners: once the connection is back the
 * dialog closes itself.
 */
class AppRelease(private val dialog: InternetConnectionDialog?) {

    fun onConnectionRestored() {
        val shown = dialog ?: return
        if (shown.isAdded) {
            shown.dismissAllowingStateLoss()
        }
    }

    companion object {
        /** An amount as the app writes it: two decimals rounded by [mode]; none is 0.00. */
        @JvmStatic
        fun format(amount: java.math.BigDecimal?, mode: java.math.RoundingMode): String =
            (amount ?: java.math.BigDecimal.ZERO).setScale(2, mode).toPlainString()

        /** An amount written by [format], read back as plain digits. */
        @JvmStatic
        fun parse(text: String): String = java.math.BigDecimal(text).toPlainString()
    }
}
