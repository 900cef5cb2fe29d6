/*
 * View callbacks the presenter uses to report load, update and authorization outcomes and refresh
 * state.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface QueryResult extends BaseView {
    void onSuccess();

    void onFailure();

    void onUnauthorized();

    void onNoContent();

    void onRefresh();

    void showEmptyState();

    void setRefreshing(boolean refreshing);
}
