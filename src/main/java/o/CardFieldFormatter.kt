/*
 * Formats, validates and interprets payment card data. Text helpers group card digits, fill a '#'
 * mask, strip whitespace and shape typed expiry text as MM/YY, while the Luhn helpers append or
 * check a check digit. buildCards turns payment instrument records into PaymentCard objects. It
 * reads a card type from the fragments after '#' in two URIs and other fields from keyed
 * additional data. The later helpers read those same objects and URIs back to name a card type,
 * find stored values or rate expiry. Several @JvmStatic wrappers give Java callers other names for
 * the same routines, and no method changes the object's fields.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails
import com.bp.mobile.bpme.commonlibrary.enums.CreditCardStatus
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object CardFieldFormatter {

    /**
     * Mutable default group width. groupWithSpaces takes its own groupSize parameter, which
     * shadows this field inside it.
     */
    var groupSize: Int = 6

    var lastDigitCount: Int = 4
    /**
     * Compiled once and reused by stripWhitespace, so one replaceAll drops each run of whitespace.
     */
    private val WHITESPACE_PATTERN = Pattern.compile("\\s+")
    /**
     * Matches runs of slashes, so formatExpiryInput can remove them in one pass before inserting
     * its own.
     */
    private val SLASH_PATTERN = Pattern.compile("/+")

    /**
     * Inserts a space before every groupSize-th character and stops after the first 19 input
     * characters. Null input gives null. For example, "1234567890" with groupSize 4 gives "1234
     * 5678 90". groupSize must be positive, since it is used as a divisor.
     */
    fun groupWithSpaces(str: String?, groupSize: Int): String? {

        if (str == null) {
            return null
        }


        val sb = StringBuilder()

        var i = 0
        // The 19 limit caps the input characters kept, not the output length, which also counts
        // the inserted spaces.
        while (i < str.length && i < 19) {
            if (i % groupSize == 0 && i != 0) {
                sb.append(" ")
            }
            sb.append(str[i])
            i++
        }

        return sb.toString()
    }

    /**
     * Appends the Luhn check digit of the given card number to the card number and returns the result.
     * Walking the reversed number, the first, third, ... digits are doubled (summing the digits of
     * results above 9) and all digits are summed; the check digit brings that sum to a multiple of 10.
     * @param cardNumber the card number to append the check digit to
     * @return the card number + a check digit.
     */
    fun appendLuhnCheckDigit(cardNumber: String): String {
        val builder = StringBuilder()
        builder.append(cardNumber)
        val reversedNumber = StringBuilder(cardNumber).reverse()
        var sum = 0
        var digit: Int
        // Position i counts from the rightmost digit. Even i (first, third, ...) are doubled
        // because the appended check digit will take the rightmost place, which moves these into
        // the doubled positions.
        for (i in 0 until reversedNumber.length) {
            digit = NumberUtils.parseInt(reversedNumber.substring(i, i + 1), 10)
            if ((i + 1) % 2 == 1) {
                digit *= 2
                var tempSum = 0
                // Sums the decimal digits of the doubled value. Since a doubled digit is at most
                // 18, this equals subtracting 9 from values above 9.
                while (digit > 0) {
                    tempSum += digit % 10
                    digit /= 10
                }
                digit = tempSum
            }
            sum += digit
        }
        // Example: "7992739871" reversed is "1789372997". Doubling the even positions gives
        // 2,7,7,9,6,7,4,9,9,7, which sum to 67. 67 % 10 is 7, so the check digit is 3 and the
        // result is "79927398713".
        sum %= 10
        // A sum already divisible by 10 needs digit 0. Otherwise 10 minus the remainder tops it up
        // to the next multiple.
        digit = if (sum == 0) 0 else 10 - sum
        builder.append(digit)
        return builder.toString()
    }

    /**
     * Tests the given card number with the Luhn algorithm.
     * @param cardNumber
     * @return true if the check digit is correct
     */
    fun isLuhnValid(cardNumber: String): Boolean {
        var sum = 0
        var i = cardNumber.length - 1
        var isSecond = false
        // Walks from the rightmost character and doubles every second digit, starting with the one
        // left of the check digit. The check digit itself is not doubled.
        while (i >= 0) {
            var digit: Int = NumberUtils.parseInt(cardNumber.substring(i, i + 1))
            if (isSecond) {
                digit += digit
                if (digit > 9) {
                    // For a doubled value of 10..18, (digit % 10) + 1 equals the sum of its two
                    // digits, e.g. 16 becomes 7.
                    digit = (digit % 10) + 1
                }
            }
            sum += digit
            isSecond = isSecond.not()
            i--
        }
        // Example: "79927398713" sums to 70, so it passes. An empty string sums to 0 and also
        // returns true, which is why isValidNumber checks isNotEmpty first.
        return sum % 10 == 0
    }

    /**
     * Keeps the final four characters. The input must have at least four, or substring throws
     * StringIndexOutOfBoundsException.
     */
    fun lastFourDigits(cardNumber: String): String {
        return cardNumber.substring(cardNumber.length - 4)
    }

    /**
     * There are three cases. If the current card has a number of four or more characters and both
     * cards report a payment account URI, the URIs decide. If that number is present but either
     * URI is missing, the last four characters and the card type (case-insensitive) must both
     * match. If the current number is missing or short, the new card's network type URI must
     * contain the current card type. Otherwise the result is false.
     */
    fun isSameCard(currentCard: PaymentCard, newCard: PaymentCard): Boolean {
        if (currentCard.cardNumber != null && currentCard.cardNumber.length >= 4) {
            if (currentCard.paymentAccountUriExists() && newCard.paymentAccountUriExists()) {
                return currentCard.paymentAccountURI == newCard.paymentAccountURI
            } else {
                val currentCardNumber = currentCard.cardNumber.substring(currentCard.cardNumber.length - 4)
                // The new card's number must also be non-null with at least four characters; only
                // the current card's number is checked above.
                val newCardNumber = newCard.cardNumber.substring(newCard.cardNumber.length - 4)
                val currentCardType = currentCard.cardType
                return currentCardNumber == newCardNumber && currentCardType.equals(newCard.cardType, ignoreCase = true)
            }
        } else if (newCard.paymentAccountData != null) {
            val currentCardType = currentCard.cardType
            // This is a plain substring test: any network type URI containing the current card
            // type text counts as a match.
            return newCard.paymentAccountData != null && newCard.paymentAccountData.paymentNetworkTypeUri.contains(currentCardType)
        }
        return false
    }

    /**
     * Removes every whitespace character, e.g. "1234 5678" becomes "12345678".
     */
    fun stripWhitespace(input: String): String {
        return WHITESPACE_PATTERN.matcher(input).replaceAll("")
    }

    /** A fuel card number's groups (BP Plus: 18 digits in groups of four). */
    const val CARD_NUMBER_FORMAT = "#### #### #### #### ##"

    @JvmField
    val cardNumberMask = CARD_NUMBER_FORMAT

    /** [input]'s digits written into [mask]'s '#' places, as far as the digits go. */
    @JvmStatic
    fun format(input: String?, mask: String): String {
        // Non-digits are dropped first, so spaces or dashes the user typed never shift digits.
        // Null counts as empty.
        val digits = digitsOnly(input ?: "")
        val out = StringBuilder()
        var next = 0
        for (c in mask) {
            // The loop stops as soon as the digits run out, before copying the next literal, so no
            // trailing separator appears. Eight digits into CARD_NUMBER_FORMAT give "1234 5678",
            // ten give "1234 5678 90", and digits past the mask's 18 '#' places are dropped.
            if (next == digits.length) break
            if (c == '#') out.append(digits[next++]) else out.append(c)
        }
        return out.toString()
    }

    /**
     * Keeps the characters for which Char.isDigit is true, which includes non-ASCII Unicode
     * digits.
     */
    @JvmStatic
    fun digitsOnly(input: String): String = input.filter { it.isDigit() }

    /** A card number as sent: its digits only (the first fuel card add's name for it). */
    @JvmStatic
    fun normalize(input: String?): String = digitsOnly(input ?: "")

    /**
     * Same as formatExpiryInput. The one-argument format below is another alias for it.
     */
    @JvmStatic
    fun formatExpiry(input: String?): String? = formatExpiryInput(input)

    /** All digits, with a valid check digit (Luhn). */
    @JvmStatic
    fun isValidNumber(cardNumber: String): Boolean = cardNumber.isNotEmpty() && cardNumber.all { it.isDigit() } && isLuhnValid(cardNumber)

    /**
     * Delegates to isValidExpiry, which returns false for null.
     */
    @JvmStatic
    fun isValidExpiryDate(expiry: String?): Boolean = isValidExpiry(expiry)

    /**
     * Delegates to parseExpiryCalendar: strict MM/yy parsing, null when unparsable.
     */
    @JvmStatic
    fun parseExpiryDate(expiry: String): Calendar? = parseExpiryCalendar(expiry)

    /** The expiry text as typed, formatted (formatExpiryInput): the fuel card screens' name for it. */
    @JvmStatic
    fun format(input: String?): String? = formatExpiryInput(input)

    /**
     * Shapes typed expiry text toward MM/YY, keeping at most five output characters; null stays
     * null. Without a slash, one is inserted after the second character: "12" stays "12", "122"
     * becomes "12/2" and "1225" becomes "12/25". With a slash, the text is mostly kept as typed,
     * apart from the special cases below.
     */
    fun formatExpiryInput(input: String?): String? {

        if (input == null) {
            return null
        }
        var value = input

        var hasSlash = false
        if (value.contains("/")) {
            // A leading slash has no month before it, so the whole input is cleared.
            if (value.indexOf("/") == 0) {
                return ""
            }
            // Two characters with a non-leading slash means a single month digit and a slash, e.g.
            // "1/". The month is padded to "01" and a trailing slash is added, giving "01/". A
            // month that padMonth rejects, such as "0/", leaves only "/".
            if (value.length == 2) {
                if (value.contains("/")) {

                    val slashdex = value.indexOf("/")

                    var month = value.substring(0, slashdex)

                    var year = value.substring(slashdex + 1)
                    if (slashdex == 0) {
                        month = year
                        year = ""
                    }

                    if (month.length < 2) {
                        month = padMonth(month)

                    }
                    value = month + year
                }
                val pattern = SLASH_PATTERN
                val matcher = pattern.matcher(value)
                value = matcher.replaceAll("")

                val sb = StringBuilder()

                var i = 0
                // value has at most two characters here, so this loop only copies them; the slash
                // comes from the append below.
                while (i < value.length && i < 5) {
                    if (i % 2 == 0 && i != 0) {
                        sb.append("/")
                    }
                    sb.append(value[i])
                    i++
                }
                value = sb.toString()
                value += "/"
            }
            // A five-character value is rebuilt as its first two and next two characters around
            // one slash, so "1225/" and "12/25" both give "12/25".
            if (value.length == 5) {
                value = value.replace("/", "")
                value = String.format("%s%s%s", value.substring(0, 2), "/", value.substring(2, 4))
            }
            // Once a slash was present, the final loop copies without inserting another and only
            // truncates to five characters, e.g. "12/256" becomes "12/25".
            hasSlash = true
        }
        val sb = StringBuilder()

        var i = 0
        while (i < value.length && i < 5) {
            // Inserting only when no slash was typed keeps the user's own slash from being
            // doubled.
            if (i % 2 == 0 && i != 0 && hasSlash.not()) {
                sb.append("/")
            }
            sb.append(value[i])
            i++
        }
        return sb.toString()
    }

    /**
     * Turns a one-digit month 1..9 into two digits, so "7" gives "07". Zero, values of 10 and
     * above, and text that fails to parse all give "". A caught parse failure leaves monthNumber
     * at 0, which leads to the empty result.
     */
    private fun padMonth(month: String?): String {
        var monthNumber = 0
        try {
            monthNumber = NumberUtils.parseInt(month!!)
        } catch (e: android.net.ParseException) {
            e.message
        } catch (e: NumberFormatException) {
            e.message
        }

        return if (monthNumber > 0 && monthNumber < 10) {
            String.format(Locale.ENGLISH, "%02d", monthNumber)
        } else {
            ""
        }
    }

    /**
     * Builds one PaymentCard per non-null instrument whose account type URI does not contain the
     * loyalty account type; loyalty entries are skipped entirely. Each kept instrument needs
     * non-null account and network type URIs that each contain '#', or the !! and the index 1
     * lookups throw.
     */
    fun buildCards(instruments: List<PaymentInstrumentsDetails>): MutableList<PaymentCard> {
        val cards: MutableList<PaymentCard> = ArrayList()
        for (paymentInstrumentsDetails in instruments) {
            val card = PaymentCard()
            if (paymentInstrumentsDetails != null) {
                if (!paymentInstrumentsDetails.paymentAccountTypeUri!!
                        .contains("paydiant:payment-account-management.accounttype#Loyalty")) {
                    card.paymentAccountData = paymentInstrumentsDetails
                    // The card type joins the text after the first '#' in each URI with an
                    // underscore, so fragments A and B give "A_B". This is the same form that
                    // cardTypeName returns and isGasolineOrVisa compares against.
                    card.cardType = paymentInstrumentsDetails
                            .paymentAccountTypeUri!!.split("#").toTypedArray()[1] + "_" + paymentInstrumentsDetails
                            .paymentNetworkTypeUri!!.split("#").toTypedArray()[1]
                    card.creditCardUri = paymentInstrumentsDetails.accountUri

                    if (paymentInstrumentsDetails.additionalData != null) {
                        // Keys are matched exactly and case-sensitively. If a key repeats, the
                        // later entry wins, because each match overwrites the field.
                        for (additionalData in paymentInstrumentsDetails.additionalData) {
                            if (additionalData.key.contentEquals("MASKED_CARD_NUMBER")) {

                                val cardNumber = additionalData.value!!
                                // Only the last four characters of the masked number are kept, so
                                // the value must be non-null with at least four characters.
                                card.cardNumber = cardNumber.substring(cardNumber.length - 4)
                            }

                            if (additionalData.key.contentEquals("IMAGE_PATH")) {
                                card.imagePath = additionalData.value
                            }
                            if (additionalData.key.contentEquals("NICK_NAME")) {
                                card.nickname = additionalData.value
                            }
                            if (additionalData.key.contentEquals("EXPIRY_DATE")) {
                                card.expiryDate = additionalData.value
                            }
                            if (additionalData.key.contentEquals("PIN_TYPE")) {
                                // PIN_TYPE and MANAGEMENT_INFO must hold integer text. Otherwise
                                // toInt throws NumberFormatException, which ends the whole build.
                                card.pinType = additionalData.value!!.toInt()
                            }
                            if (additionalData.key.contentEquals("MANAGEMENT_INFO")) {
                                card.managementInfo = additionalData.value!!.toInt()
                            }
                            if (additionalData.key.contentEquals("UNIQUE_CARD_ID")) {
                                card.uniqueCardId = additionalData.value
                            }
                            if (additionalData.key.contentEquals("FIRST_NAME")) {
                                card.firstName = additionalData.value
                            }
                            if (additionalData.key.contentEquals("LAST_NAME")) {
                                card.lastName = additionalData.value
                            }
                            if (additionalData.key.contentEquals("ADDRESS_LINE1")) {
                                card.addressLine1 = additionalData.value
                            }
                            if (additionalData.key.contentEquals("CITY")) {
                                card.city = additionalData.value
                            }
                            if (additionalData.key.contentEquals("STATE")) {
                                card.state = additionalData.value
                            }
                            if (additionalData.key.contentEquals("ZIP_CODE")) {
                                card.postalCode = additionalData.value
                            }
                            if (additionalData.key.contentEquals("COUNTRY")) {
                                card.country = additionalData.value
                            }
                            if (additionalData.key.contentEquals("BILLING_PHONE")) {
                                card.mobilePhone = additionalData.value
                            }
                            if (additionalData.key.contentEquals("BILLING_EMAIL")) {
                                card.email = additionalData.value
                            }
                        }
                    }
                    cards.add(card)
                }
            }

            // This runs once per instrument, so the list is re-sorted after each one and ends
            // ordered by payment account URI.
            cards.sortWith(Comparator.comparing(PaymentCard::getPaymentAccountURI))
        }

        return cards
    }

    /**
     * Substring test on the account type URI. A null card, null account data or null URI gives
     * false.
     */
    fun hasAccountType(card: PaymentCard?, accountType: String): Boolean {
        var property = false
        if (card?.paymentAccountData != null) {
            if (card.paymentAccountData.paymentAccountTypeUri != null) {
                property = card.paymentAccountData.paymentAccountTypeUri!!.contains(accountType)
            }
        }
        return property
    }

    /**
     * True when the account type URI contains either of the two accepted account-type forms; any
     * null along the way gives false.
     */
    fun isIdeal(card: PaymentCard?): Boolean {
        var property = false
        if (card != null && card.paymentAccountData != null) {
            val accountType = card.paymentAccountData.paymentAccountTypeUri
            if (accountType != null) {
                property = accountType.contains("paydiant:payment-account-management.accounttype#IDEAL") || accountType.contains("paydiant:payment-account-management.accounttype#iDeal_2")
            }
        }
        return property
    }

    /**
     * A null or empty expiry counts as VALID. Otherwise today and the stored expiry, both in
     * dd/MM/yyyy form, go to compareExpiry. A result of 0 gives EXPIRES_SOON, 1 gives VALID, -1
     * gives EXPIRED, and anything else falls back to VALID.
     */
    fun expiryStatus(card: PaymentCard): CreditCardStatus {
        val defaultCreditCardStatus: CreditCardStatus
        if (card.expiryDate == null) {
            defaultCreditCardStatus = CreditCardStatus.VALID
            return defaultCreditCardStatus
        }
        if (card.expiryDate.isEmpty()) {
            defaultCreditCardStatus = CreditCardStatus.VALID
            return defaultCreditCardStatus
        }


        val todayDate = DateUtils.formatDate(Date(), "dd/MM/yyyy")

        when {
            compareExpiry(todayDate, card.expiryDate) == 0 -> {
                return CreditCardStatus.EXPIRES_SOON
            }
            compareExpiry(todayDate, card.expiryDate) == 1 -> {
                return CreditCardStatus.VALID
            }

            compareExpiry(todayDate, card.expiryDate) == -1 -> {
                return CreditCardStatus.EXPIRED

            }
            else -> {
                defaultCreditCardStatus = CreditCardStatus.VALID
            }
        }
        return defaultCreditCardStatus
    }

    /**
     * Returns the full value of the first MASKED_CARD_NUMBER entry, unlike buildCards, which keeps
     * only the last four. Returns "" when the card, its data or its entries are missing, or when
     * no key matches. A matching entry with a null value throws.
     */
    fun findMaskedCardNumber(card: PaymentCard?): String {

        card?.paymentAccountData?.additionalData?.forEach {
            if (it.key.contentEquals("MASKED_CARD_NUMBER")){
                return  it.value!!
            }

        }
        return ""
    }

    /**
     * True only for a BUNKER_CARD entry whose value is "true" in any letter case. Missing data or
     * a null value gives false.
     */
    fun hasBunkerCard(card: PaymentCard?): Boolean {

        card?.paymentAccountData?.additionalData?.forEach {
            if (it.key.contentEquals("BUNKER_CARD") && it.value.equals("true", true)) {
                return true
            }
        }
        return false
    }

    /**
     * Strict MM/yy parsing yields midnight on the first day of the expiry month. checkDate is now,
     * with its day and time set to those same values, so the comparison reduces to month and year.
     * The current month or any later one is valid; an earlier month, or empty, null or unparsable
     * text, is not.
     */
    @JvmStatic
    fun isValidExpiry(expiry: String?): Boolean {

        if (expiry != null && expiry.isNotEmpty()) {
            val format: DateFormat = SimpleDateFormat("MM/yy")
            format.isLenient = false
            try {
                val expiryDate: Date? = format.parse(expiry)
                val expiryDateCal = Calendar.getInstance()
                expiryDateCal.time = expiryDate

                val checkDate = Calendar.getInstance()
                checkDate.set(Calendar.DAY_OF_MONTH, expiryDateCal.get(Calendar.DAY_OF_MONTH))
                checkDate.set(Calendar.HOUR_OF_DAY, expiryDateCal.get(Calendar.HOUR_OF_DAY))
                checkDate.set(Calendar.MINUTE, expiryDateCal.get(Calendar.MINUTE))
                checkDate.set(Calendar.SECOND, expiryDateCal.get(Calendar.SECOND))
                checkDate.set(Calendar.MILLISECOND, expiryDateCal.get(Calendar.MILLISECOND))
                return expiryDateCal >= checkDate
            } catch (e: ParseException) {
                // unparsable input counts as invalid
            }
        }
        return false
    }

    fun parseExpiryCalendar(expiry: String): Calendar? {

        // Non-lenient, so a month such as 13 fails instead of rolling into the next year. A parse
        // failure returns null.
        val sdf: DateFormat = SimpleDateFormat("MM/yy", Locale.GERMANY)
        sdf.isLenient = false
        var date: Date?
        var cal: Calendar? = null
        try {
            date = sdf.parse(expiry)
            cal = Calendar.getInstance()
            cal.time = date
        } catch (e: ParseException) {
            return null
        }
        return cal
    }

    /**
     * Returns -1 when today's year is later than the expiry year, and +1 when it is earlier. In
     * the same year it compares the expiry month with today's month, so expiry month 3 against
     * current month 5 is negative and equal months give 0. Both strings are read with the
     * dd/MM/yyyy pattern.
     */
    private fun compareExpiry(todayDate: String, expiry: String): Int {

        val date1: Date?
        val date2: Date?

        date1 = DateUtils.parseDate(todayDate, "dd/MM/yyyy")
        date2 = DateUtils.parseDate(expiry, "dd/MM/yyyy")

        val date1Calender = Calendar.getInstance()
        date1Calender.time = date1

        if (date1Calender.get(Calendar.YEAR) > Calendar.getInstance().apply {
                time = date2
            }.get(Calendar.YEAR)) {
            return -1
        } else if (date1Calender.get(Calendar.YEAR) < Calendar.getInstance().apply {
                time = date2
            }.get(Calendar.YEAR)) {
            return +1
        } else {

            // The +1 on both sides converts Calendar's 0-based months, but it cancels out in the
            // comparison.
            return (Calendar.getInstance().apply { time = date2 }.get(Calendar.MONTH) + 1)
                .compareTo(Calendar.getInstance().apply { time = date1 }.get(Calendar.MONTH) + 1)
        }

    }

    /**
     * Unlike parseExpiryCalendar, this format stays lenient, so an out-of-range day rolls over:
     * day 32 of month 1 becomes day 1 of month 2. Only text that does not parse returns null.
     */
    fun parseCalendar(expiry: String): Calendar? {

        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.GERMANY)

        var date: Date?
        var cal: Calendar? = null
        try {
            date = sdf.parse(expiry)
            cal = Calendar.getInstance()
            cal.time = date
        } catch (e: ParseException) {
            return null
        }
        return cal
    }

    /**
     * Looks up LOYALTY_NUMBER case-insensitively, unlike the exact-key lookups elsewhere. Returns
     * "" for a missing card, missing data, empty entries or no match, and throws if the matched
     * value is null.
     */
    fun loyaltyNumber(card: PaymentCard?): String {
        if (card == null) {
            return ""
        }
        if (card.paymentAccountData == null) {
            return ""
        }
        if (card.paymentAccountData.additionalData == null || card.paymentAccountData.additionalData!!.isEmpty()) {
            return ""
        }
        for (data in card.paymentAccountData.additionalData!!) {
            if (data.key.equals("LOYALTY_NUMBER", ignoreCase = true)) {
                return data.value!!
            }
        }
        return ""
    }


    /**
     * For credit accounts, the network type URI picks the name. Network types are checked in a
     * fixed order with substring tests, so the first contained match wins and an unlisted network
     * gives "". Other accounts are named by account type in the order below, and anything
     * unmatched gives "".
     */
    fun cardTypeName(card: PaymentCard?): String {
        return when {
            hasAccountType(card, "paydiant:payment-account-management.accounttype#Credit") -> {
                when {
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.networktype#Master") -> {
                        "Credit_Master"
                    }
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.networktype#Visa") -> {
                        "Credit_Visa"
                    }
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.accounttype#ApplePay") -> {
                        "ApplePay_ApplePay"
                    }
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.networktype#AMEX") -> {
                        "Credit_AMEX"
                    }
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.networktype#Discover") -> {
                        "Credit_Discover"
                    }
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.networktype#BPVisa") -> {
                        "Credit_BPVisa"
                    }
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.networktype#BPGasoline") -> {
                        "Credit_BPGasoline"
                    }
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.accounttype#Fuel") -> {
                        "Fuel_BPPlus"
                    }
                    card != null && card.paymentAccountData != null && card.paymentAccountData.paymentNetworkTypeUri.contains("paydiant:payment-account-management.networktype#BPmeVisa") -> {
                        "Credit_BPmeVisa"
                    }
                    else -> ""
                }
            }

            // Reached only when the account type is not credit; these tests also run in order.
            hasAccountType(card, "paydiant:payment-account-management.accounttype#Fuel") -> "Fuel_BPPlus"

            hasAccountType(card, "paydiant:payment-account-management.accounttype#IDEAL") -> "IDEAL_IDEAL"

            hasAccountType(card, "paydiant:payment-account-management.accounttype#iDeal_2") -> "iDeal_2_iDeal_2"

            hasAccountType(card, "paydiant:payment-account-management.accounttype#PayPal") -> "PayPal"
            else -> ""
        }

    }

    /**
     * Exact, case-sensitive comparisons against names in the form that buildCards and cardTypeName
     * produce.
     */
    fun isGasolineOrVisa(card: PaymentCard): Boolean {

        return card.cardType == "Credit_BPGasoline" || card.cardType == "Credit_BPVisa"
    }

    /**
     * Exact, case-sensitive match on one cardType name, as with isGasolineOrVisa.
     */
    fun isBpmeVisa(card: PaymentCard): Boolean {

        return card.cardType == "Credit_BPmeVisa"
    }
}
