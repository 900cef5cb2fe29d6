/*
 * View contract extending BaseView with calls for errors, progress, loading, button enabling,
 * position and visibility.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface ModuleEventDispatcher extends BaseView {
    void showError(String message);

    void hideProgress();

    void setButtonEnabled(boolean enabled);

    void setLoading(boolean loading);

    void setProgressVisible(boolean visible);

    void setPosition(int x, int y);

    void setVisible(boolean visible);
}
