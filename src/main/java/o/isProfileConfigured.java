/*
 * Presenter contract that adds a single refresh operation to BasePresenter.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface isProfileConfigured extends BasePresenter {
    void refresh();
}
