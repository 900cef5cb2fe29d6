/*
 * Presenter for TotalView and TotalContract; all behaviour is inherited from BasePresenterImpl.
 */
package o;

public final class TotalPresenter extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl<TotalView> implements TotalContract {
}
