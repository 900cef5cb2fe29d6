/*
 * Error consumer for failed user-data updates. When the error is a Retrofit HttpException, it
 * passes the UPDATE_USER_DATA call name, a null value and the HTTP status code as text to
 * LifecycleMetricsBuilder.write, so a 500 is written as "500". Any other error is ignored.
 */
package o;

import android.content.Context;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class ListenerAnalyticsResponseContentAudienceManager implements Consumer {
    private LifecycleMetricsBuilder builder;
    private Context context;

    @Override
    public final void accept(Object obj) {
        Object error = obj;
        if (error instanceof HttpException) {
            LifecycleMetricsBuilder.write(this.context, SensitiveDataKey.ApiCall.UPDATE_USER_DATA.callName, (String) null, String.valueOf(((HttpException) error).code()));
        }
    }

    public ListenerAnalyticsResponseContentAudienceManager(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context2) {
        this.builder = lifecycleMetricsBuilder;
        this.context = context2;
    }
}
