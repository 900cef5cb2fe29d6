/*
 * Presenter for a site-details view that chooses between content and empty states based on the
 * interactor's readiness. onLoading shows content when the interactor is ready and the empty state
 * otherwise, then passes the loading flag to the base class. onDataLoaded hands the data to the
 * base class first and then refreshes the interactor, and onReset falls back to the empty view.
 */
package o;

import android.content.Context;

import app.ThrottleUtils;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse;
import io.reactivex.internal.functions.ObjectHelper;

public final class SiteSystemPresenter extends BaseSystemPresenter<SystemView> {
    public SiteSystemPresenter(Context context, ThrottleUtils uiThread, BaseSchedulerProvider schedulerProvider) {
        super(context, uiThread, schedulerProvider);
        // Both collaborators are checked only after super has already received them.
        ObjectHelper.requireNonNull(uiThread, "");
        ObjectHelper.requireNonNull(schedulerProvider, "");
    }

    @Override
    public final void onLoading(boolean isDataAvailable) {
        if (getInteractor().isReady()) {
            // getView may return null, so every view call in this class is guarded.
            SystemView view = getView();
            if (view != null) {
                view.showContent();
            }
        } else {
            SystemView view2 = getView();
            if (view2 != null) {
                view2.showEmpty();
            }
        }
        super.onLoading(isDataAvailable);
    }

    @Override
    public final void onDataLoaded(SiteDetailsResponse data) {
        ObjectHelper.requireNonNull(data, "");
        super.onDataLoaded(data);
        getInteractor().refresh();
    }

    @Override
    public final void onReset() {
        super.onReset();
        SystemView view = getView();
        if (view != null) {
            view.showEmpty();
        }
    }
}
