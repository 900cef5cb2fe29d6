/*
 * View the user details presenter drives: progress, name display, per-field validity, submit
 * enabling, keyboard and input locking, error display and save confirmation.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface UserDetailsView extends BaseView {

    void showProgress(boolean visible);

    void showUserName(String firstName, String lastName);

    void setFirstNameValid(boolean valid);

    void setLastNameValid(boolean valid);

    void setSubmitEnabled(boolean isEnabled);

    void hideKeyboard();

    void disableInput();

    void showError();

    void onUserDetailsSaved();

}
