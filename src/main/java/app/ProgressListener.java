/*
 * View contract adding a content state and an empty state to BaseView.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface ProgressListener extends BaseView {

    void showContent();

    void showEmpty();
    
}
