package o;

import java.util.Calendar;

/**
 * What the card form's checks (CardValidationPresenter) show on the card screen: each field's error or its
 * accepted value, the card's icon, whether the form may be sent, and the payments maintenance message.
 */
public interface CardFormView extends AddFuelCardView {
    void showCardNumberError();

    void clearCardNumberError();

    void showExpiryDateError();

    void showExpiryDate(Calendar expiryDate);

    void showCvvError(boolean isAmex);

    void clearCvvError();

    void showPostcodeError();

    void clearPostcodeError();

    void setFormValid(boolean valid);

    void setNicknameValid(boolean valid);

    void setCvvHint(String hint);

    void showCardIcon(Integer drawableId);

    void showFormattedCardNumber(String cardNumber);

    void showMaintenanceMessage(boolean show, String message);

    /** The payments server took the card. */
    void showCardAdded();
}
