/*
 * Presenter contract that adds refresh and reset to the base presenter.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface ContentPresenter extends BasePresenter {

	public abstract void refresh();
	public abstract void reset();
}
