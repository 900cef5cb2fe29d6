/*
 * Presenter operations for checking readiness, loading, refreshing and submitting, implemented by
 * DatabaseService.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface Database extends BasePresenter {
    void checkReady();

    void setRefreshing(boolean refreshing);

    void load();

    void refresh(boolean refreshing);

    void onSubmit();
}
