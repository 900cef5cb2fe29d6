package o

/** Whole numbers from text, as the card forms read them (digits of a card number, a month). */
object NumberUtils {
    @JvmStatic
    @JvmOverloads
    fun parseInt(text: String, radix: Int = 10): Int = Integer.parseInt(text.trim(), radix)

    /** An amount (text) with two decimal places, rounded with [mode]. */
    @JvmStatic
    fun roundAmount(amount: String, mode: java.math.RoundingMode): String =
        java.math.BigDecimal(amount).setScale(2, mode).toPlainString()
}
