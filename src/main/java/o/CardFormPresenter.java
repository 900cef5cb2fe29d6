package o;

import android.content.Context;

/** The card form's checks and actions (CardValidationPresenter), one per field or button of the card screen. */
public interface CardFormPresenter {
    void validateCardNumber(String cardNumber);

    void validateExpiryDate(String expiryDate);

    void validateCvv(CardDetails creditCard);

    void validatePostcode(String postcode);

    void validateForm(CardDetails creditCard);

    void validateNickname(String nickname);

    void updateCardType(String cardNumber);

    void formatCardNumber(String cardNumber);

    String formatExpiryDate(int month, int year);

    void saveCard(CardDetails creditCard);

    void openCardScreen(Context context);

    void loadMaintenanceToast();

    void publishResult(boolean isValid);
}
