/*
 * Presenter contract for the user details form: name validation, terms acceptance, saved-info
 * display, submitting names with a country id, and submit-button state.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface UserDetailsPresenter extends BasePresenter {

    void validateFirstName(String firstName);

    void validateLastName(String lastName);

    void setTermsAccepted(boolean accepted);

    void showSavedUserInfo();

    void submitUserInfo(String firstName, String lastName, String countryId);

    void updateSubmitEnabled();

}
