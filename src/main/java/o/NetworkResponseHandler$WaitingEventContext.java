/*
 * Actions the profile-name presenter implements: validating names, saving the profile and showing
 * the stored last name.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface NetworkResponseHandler$WaitingEventContext extends BasePresenter {
    /**
     * The implementation takes the last name first and the first name second.
     */
    void validateNames(String str, String str2);

    void saveProfile(String str, String str2, String str3);

    void loadLastName();

    void validateName(String str);
}
