/*
 * Screen contract for adding a payment card. It adds its own field, error and button setters to
 * CardFormView, and supplies default bodies that route each CardFormView call overridden here to
 * one of those setters. An implementing screen therefore gets these CardFormView calls for free
 * once it writes the setters.
 */
package o;

import java.util.Calendar;
import java.util.Set;

public interface AddCardView extends CardFormView {
    void clearCardNumberError();

    void clearZipError();

    void setNicknameError(boolean showError);

    void setExpiryDate(Calendar date);

    void setCardImage(Integer message);

    void setCardNumber(String country);

    void showFields(Set<String> values);

    void setCvvHint(String id);

    void setCardNumberError();

    void setZipError();

    void setCvvError(boolean allowNegative);

    void setPaymentDown(boolean forcing, String message);

    void clearCvvError();

    void setExpiryError();

    void setAddButtonEnabled(boolean enabled);

    // The card checks' calls (CardFormView) as this screen carries them out.

    @Override
    default void showCardNumberError() { setCardNumberError(); }

    @Override
    default void showExpiryDateError() { setExpiryError(); }

    @Override
    default void showExpiryDate(Calendar expiryDate) { setExpiryDate(expiryDate); }

    @Override
    default void showCvvError(boolean isAmex) { setCvvError(isAmex); }

    @Override
    default void showPostcodeError() { setZipError(); }

    @Override
    default void clearPostcodeError() { clearZipError(); }

    /**
     * The form-valid and finish-enabled signals both drive the same add button, so whichever call
     * arrives last decides whether it is enabled.
     */
    @Override
    default void setFormValid(boolean valid) { setAddButtonEnabled(valid); }

    @Override
    default void setFinishEnabled(boolean enabled) { setAddButtonEnabled(enabled); }

    /**
     * The flag is inverted: a valid nickname clears the nickname error, and an invalid one shows
     * it.
     */
    @Override
    default void setNicknameValid(boolean valid) { setNicknameError(!valid); }

    @Override
    default void showCardIcon(Integer drawableId) { setCardImage(drawableId); }

    @Override
    default void showFormattedCardNumber(String cardNumber) { setCardNumber(cardNumber); }

    /**
     * The show flag and the message pass straight through to setPaymentDown, in the same order.
     */
    @Override
    default void showMaintenanceMessage(boolean show, String message) { setPaymentDown(show, message); }
}
