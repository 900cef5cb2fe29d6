package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

/**
 * Presenter contract for loading a profile by a string argument and saving it.
 */
public interface ProfilePresenter extends BasePresenter {
    void loadProfile(String str);

    void saveProfile();
}
