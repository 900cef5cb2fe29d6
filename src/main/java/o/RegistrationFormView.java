package o;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

/**
 * The older register form's screen (names, e-mail, password, mobile number, birth date, terms) as
 * o/BaseRegistrationPresenterImpl.java calls it (its first-commit lines name it o.EventBus, the home's event bus in
 * the build).
 */
public interface RegistrationFormView extends BaseView {
    void prefill(String value);

    void showFirstNameValid(boolean valid);

    void showLastNameValid(boolean valid);

    void showPasswordValid(boolean valid);

    void showEmailValid(boolean valid);

    void showPhoneValid(boolean valid);

    void showDateValid(boolean valid);

    /** Submit enabled. */
    void setSubmitEnabled(boolean enabled);

    /** Loading shown. */
    void setLoading(boolean loading);

    /** Shows [fragment] (added to the back stack, animated). */
    void showFragment(Fragment fragment, boolean addToBackStack, boolean animate);

    void setInputEnabled(boolean enabled);

    void onRegistrationStarted();

    void onRegistered(String number, String regIdentifier, String firstName, String lastName, String value, String email);

    void onRegistrationFailed();

    void onRetryableError();
}
