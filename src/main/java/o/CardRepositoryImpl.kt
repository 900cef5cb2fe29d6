/*
 * Adds the card form's field rules to the add-card calls it inherits. Each check works on the raw
 * text and treats null as empty or invalid. validateCard runs the checks that the required field
 * names select and then also demands a valid nickname. publishResult pushes the form's validity to
 * a subject shared by all instances.
 */
package o

import android.content.Context
import io.reactivex.subjects.PublishSubject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The card entry's repository: the payments server's add-card calls (AddCardApiImpl) and the card form's rules.
 */
class CardRepositoryImpl(context: Context) : AddCardApiImpl(context), CardFieldValidator {

    override fun isValidCardNumber(cardNumber: String?): Boolean {
        val digits = CardFieldFormatter.stripFormatting(cardNumber)
        // The number is stripped of formatting, then must have 12 to 19 digits, pass the Luhn
        // check and match a card type.
        return digits.length in 12..19 && CardFieldFormatter.isLuhnValid(digits) && cardType(digits).isNotEmpty()
    }

    override fun isExpiryValid(expiryDate: String?): Boolean {
        val expiry = parseExpiryDate(expiryDate) ?: return false
        val now = Calendar.getInstance()
        // Months are compared as year times 12 plus month. An expiry in the current month gives
        // the same sum and passes, while one in the month before gives one less and fails.
        return expiry.get(Calendar.YEAR) * 12 + expiry.get(Calendar.MONTH) >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)
    }

    override fun parseExpiryDate(expiryDate: String?): Calendar? {
        // Only two digits, a slash and two digits get through. The non-lenient parse then rejects
        // a month such as 13 by throwing, and that gives null.
        if (expiryDate == null || !expiryDate.matches(Regex("\\d{2}/\\d{2}"))) return null
        return try {
            val format = SimpleDateFormat("MM/yy", Locale.ROOT).apply { isLenient = false }
            Calendar.getInstance().apply { time = format.parse(expiryDate)!! }
        } catch (e: ParseException) {
            null
        }
    }

    override fun getCardType(cardNumber: String?): String = cardType(cardNumber.orEmpty())

    /**
     * AMEX codes need four digits, and every other type, including an empty type, needs three.
     */
    override fun isValidCvv(cvv: String?, cardType: String?): Boolean =
        cvv.orEmpty().matches(Regex(if (cardType == "Credit_AMEX") "\\d{4}" else "\\d{3}"))

    /** An Australian postcode: four digits. */
    override fun isValidPostcode(postcode: String?): Boolean = postcode.orEmpty().trim().matches(Regex("\\d{4}"))

    /**
     * Field names not matched below count as passing. An empty set passes, which leaves only the
     * nickname check.
     */
    override fun validateCard(card: CardDetails, requiredFields: Set<String>): Boolean = requiredFields.all { field ->
        when (field) {
            PaymentField.CARDNUMBER.value -> isValidCardNumber(card.cardNumber)
            PaymentField.EXPIRYDATE.value -> isExpiryValid(card.expiryDate)
            PaymentField.SECURITYCODE.value -> isValidCvv(card.cvv, getCardType(card.cardNumber))
            PaymentField.ZIPCODE.value -> isValidPostcode(card.postalCode)
            PaymentField.NICKNAME.value -> !isInvalidNickname(card.nickname)
            else -> true
        }
    } && !isInvalidNickname(card.nickname)

    /** A nickname given must hold a letter (an empty one is named after the card). */
    override fun isInvalidNickname(nickname: String?): Boolean = !nickname.isNullOrEmpty() && nickname.none { it.isLetter() }

    override fun formatCardNumber(cardNumber: String?): String =
        CardStatusHelper.applyPattern(CardStatusHelper.formatNumber(cardNumber.orEmpty()), CardStatusHelper.pattern)

    /**
     * A PublishSubject sends only to current subscribers, so a late subscriber misses earlier
     * results.
     */
    override fun publishResult(isValid: Boolean) = results.onNext(isValid)

    companion object {
        /** Whether the card entry's form holds a card that passes, as it changes. */
        @JvmStatic
        val results: PublishSubject<Boolean> = PublishSubject.create()
    }
}
