/*
 * Presenter contract that adds an update taking a string and a flag, plus a refresh.
 */
package app;

public interface UpdatablePresenter extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
    void update(String value, boolean flag);

    void refresh();
}
