package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

/**
 * Presenter contract for loading a profile by a string argument and saving it.
 * (The first commit's piece o/ProfilePresenter.2.java under its own name: o/ProfilePresenter.java is another class, the UK card link presenter;
 * nothing in the tree implements or calls this contract.)
 */
public interface ProfileFormPresenter extends BasePresenter {
    void loadProfile(String str);

    void saveProfile();
}
