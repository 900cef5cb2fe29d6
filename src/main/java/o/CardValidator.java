/*
 * Validation contract for card-form fields, layered on AddCardApi so that one object serves both
 * the field checks and the add-card call. It also covers number formatting, expiry parsing and
 * publishing a result.
 */
package o;

import java.util.Calendar;
import java.util.Set;

public interface CardValidator extends AddCardApi {
    boolean validateCard(CardDetails creditCard, Set<String> validationFields);

    String formatCardNumber(String cardNumber);

    boolean isInvalidNickname(String nickname);

    boolean isValidCardNumber(String maskedCard);

    boolean isExpiryValid(String expirationDate);

    boolean isValidCvv(String security, String cardNumber);

    boolean isValidPostcode(String postcode);

    Calendar parseExpiryDate(String expirationDate);

    void publishResult(Boolean isValid);
}
