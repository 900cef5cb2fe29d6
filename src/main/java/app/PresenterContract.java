/*
 * Presenter interface that adds no members to BasePresenter, so implementations satisfy only the
 * base contract.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface PresenterContract extends BasePresenter {
}
