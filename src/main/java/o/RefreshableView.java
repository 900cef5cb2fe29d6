/*
 * View contract for a screen that can reload itself and show a loading state.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface RefreshableView extends BaseView {

    void refresh();

    void setLoading(boolean visible);

}
