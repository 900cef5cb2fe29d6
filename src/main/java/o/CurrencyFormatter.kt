/*
 * Builds currency-symbol text for amounts. On first use, the object maps each currency to a locale
 * that uses it, drawn from the JVM's available locales. The symbol helpers then ask Currency for
 * the symbol as that locale writes it, using the US locale for the US currency. formatAmount
 * rounds a number first and then prefixes the symbol.
 */
package o

import java.math.RoundingMode
import java.util.Comparator
import java.util.Currency
import java.util.Locale
import java.util.SortedMap
import java.util.TreeMap

object CurrencyFormatter {

    /**
     * Ordered by ISO currency code. When several locales share a currency, the one seen last in
     * getAvailableLocales order is kept, since each put replaces the earlier entry.
     */
    private val currencyLocales: SortedMap<Currency, Locale>

    init {
        currencyLocales = TreeMap(Comparator { p1, p2 -> p1!!.currencyCode.compareTo(p2!!.currencyCode) })
        for (locale in Locale.getAvailableLocales()) {
            try {
                // Locales that yield no currency throw here, and the catch below skips them.
                val currency = Currency.getInstance(locale)
                currencyLocales[currency] = locale
            } catch (e: Exception) {
                // locales without a currency are skipped
            }

        }
    }

    /**
     * Prefixes the symbol to value unchanged, e.g. "12.50" with "USD" gives "$12.50". A null or
     * empty code returns value as is, and an unknown code makes Currency.getInstance throw
     * IllegalArgumentException.
     */
    fun formatWithSymbol(value: String, currencyCode: String?): String {
        if (currencyCode != null && currencyCode.isNotEmpty()) {
            val currency = Currency.getInstance(currencyCode)
            // The US currency is tied to the US locale, so its symbol is the bare dollar sign
            // rather than the form used by whichever locale the map kept.
            return if (Currency.getInstance(Locale.US).currencyCode == currencyCode) {
                currency.getSymbol(Locale.US) + value
            } else {
                currency.getSymbol(currencyLocales[currency]) + value
            }
        } else {
            return value
        }
    }

    /** The same, as the transaction summary names it. */
    @JvmStatic
    fun write(value: String, currencyCode: String?): String = formatWithSymbol(value, currencyCode)

    /**
     * Same lookup as formatWithSymbol without the value; currencySymbolOf below is identical.
     */
    fun currencySymbol(currencyCode: String?): String {
        if (currencyCode != null && currencyCode.isNotEmpty()) {
            val currency = Currency.getInstance(currencyCode)
            return if (Currency.getInstance(Locale.US).currencyCode == currencyCode) {
                currency.getSymbol(Locale.US)
            } else {
                currency.getSymbol(currencyLocales[currency])
            }
        } else {
            return ""
        }
    }


    fun currencySymbolOf(currencyCode: String?): String {
        if (currencyCode != null && currencyCode.isNotEmpty()) {
            val currency = Currency.getInstance(currencyCode)
            return if (Currency.getInstance(Locale.US).currencyCode == currencyCode) {
                currency.getSymbol(Locale.US)
            } else {
                currency.getSymbol(currencyLocales[currency])
            }
        } else {
            return ""
        }
    }

    /**
     * The rounding mode starts as HALF_UP, and the block given to BlockRunner.execute may set
     * HALF_DOWN; the one-element array lets the lambda change it. The value's toString text is
     * rounded by NumberUtils.roundAmount and then prefixed as in formatWithSymbol.
     */
    fun formatAmount(value: Double, currencyCode: String?): String {
        val roundingModes = arrayOf(RoundingMode.HALF_UP)
        BlockRunner.execute { roundingModes[0] = RoundingMode.HALF_DOWN }
        return formatWithSymbol(NumberUtils.roundAmount(value.toString(), roundingModes[0]),
                currencyCode)
    }
}
