/*
 * View contract that adds calls to show and hide a progress indicator.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface KeyInfoView extends BaseView {
    void hideProgress();

    void showProgress();
}
