/*
 * Presenter contract implemented by BaseRegistrationPresenterImpl: per-field validators, a terms
 * toggle, a submit-state recompute, prefill, fragment display and a six-value register call.
 */
package o;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface EdgeState extends BasePresenter {
    void openFragment(Fragment fragment);

    void prefillField();

    void register(String str, String str2, String str3, String str4, String str5, String str6);

    void setTermsAccepted(boolean z);

    void updateSubmitState();

    void validateDate(String str);

    void validateEmail(String str);

    void validateFirstName(String str);

    void validateLastName(String str);

    void validatePassword(String str);

    void validatePhone(String str);
}
