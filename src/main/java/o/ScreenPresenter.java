/*
 * Presenter that forwards reset and action calls to its ScreenView, skipping the view call when
 * getView returns null; each action is tracked through Analytics before the view shows it.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;

public final class ScreenPresenter<T extends ScreenView> extends BasePresenterImpl<T> implements PresenterContract {

    @Override
    public final void onReset() {
        ScreenView view = getView();
        if (view != null) {
            view.reset();
        }
    }

    @Override
    public final void onAction(OtherActionModel model) {
        Analytics.track(model, "");
        ScreenView view = getView();
        if (view != null) {
            view.showModel(model);
        }
    }
}
