/*
 * Abstract presenter base for screens typed by AddFuelCardView. It passes the context, add-card
 * API and scheduler provider to ApiPresenterBase, then hands each of the three to
 * AnalyticsDatabase_Impl.write.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

public abstract class ApiSchedulerPresenter<T extends AddFuelCardView>
        extends ApiPresenterBase<T> {
    public ApiSchedulerPresenter(Context context, AddCardApi api, BaseSchedulerProvider schedulerProvider) {
        super(context, api, schedulerProvider);
        AnalyticsDatabase_Impl.write(context, "");
        AnalyticsDatabase_Impl.write(api, "");
        AnalyticsDatabase_Impl.write(schedulerProvider, "");
    }

}
