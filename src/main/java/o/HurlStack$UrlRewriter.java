/*
 * Builds the details presenter: it checks that each argument is non-null and then passes all three
 * to the shared scheduler presenter base.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

public final class HurlStack$UrlRewriter extends BaseSchedulerPresenter<DetailsView> implements DetailsPresenter {
    public HurlStack$UrlRewriter(Context context, DetailsRepository repository, BaseSchedulerProvider baseSchedulerProvider) {
        AnalyticsDatabase_Impl.checkNotNull(context, "");
        AnalyticsDatabase_Impl.checkNotNull(repository, "");
        AnalyticsDatabase_Impl.checkNotNull(baseSchedulerProvider, "");
        // The repository is narrowed to HttpClientStack$HttpPatch, so any other DetailsRepository
        // implementation fails here with a ClassCastException.
        super(context, (HttpClientStack$HttpPatch)repository, baseSchedulerProvider);
    }
}
