/*
 * Presenter contract for the consent screen: refresh each marketing flag, save or decline
 * consents, check login.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface EdgeExtensionListener extends BasePresenter {
    void updateGeneralMarketing();

    void updatePersonalMarketing();

    void saveConsents(boolean generalMarketing, boolean personalMarketing);

    void checkLogin();

    void declineConsents();
}
