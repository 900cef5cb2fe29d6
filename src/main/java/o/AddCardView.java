package o;

import java.util.Calendar;
import java.util.Set;

/**
 * The setValue overloads differ only by parameter type, so setValue(null) does not compile; cast
 * the null to choose one.
 */
public interface AddCardView extends AddFuelCardView {
    void clearFirstName();

    void clearLastName();

    void setValue(boolean showError);

    void setValue(Calendar date);

    void setValue(Integer message);

    void setValue(String country);

    void setValue(Set<String> values);

    void setCountry(String id);

    void showCardError();

    void showEmailError();

    void showError(boolean allowNegative);

    void showError(boolean forcing, String message);

    void showError();

    void showExpiryError();

    void setSaveEnabled(boolean enabled);
}
