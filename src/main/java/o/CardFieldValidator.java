package o;

import java.util.Calendar;
import java.util.Set;

/** The card form's rules: which card numbers, expiry dates (MM/yy), security codes, postcodes and nicknames pass. */
public interface CardFieldValidator {
    boolean isValidCardNumber(String cardNumber);

    boolean isExpiryValid(String expiryDate);

    /** The expiry's month as a calendar, or null when the text is not MM/yy. */
    Calendar parseExpiryDate(String expiryDate);

    /** "Credit_Visa", "Credit_AMEX", "Credit_Master", or "" when no card rule matches. */
    String getCardType(String cardNumber);

    boolean isValidCvv(String cvv, String cardType);

    boolean isValidPostcode(String postcode);

    /** Whether every field of [requiredFields] (PaymentField values) passes. */
    boolean validateCard(CardDetails card, Set<String> requiredFields);

    boolean isInvalidNickname(String nickname);

    String formatCardNumber(String cardNumber);

    /** Tells the card entry's listeners whether the form now holds a card that passes. */
    void publishResult(boolean isValid);
}
