/*
 * Error consumer for access-token generation. An HttpException is recorded through
 * LifecycleMetricsBuilder.write with the GENERATE_ACCESS_TOKEN call name, a null value and its
 * status code as text, for example "401". Any other error is dropped.
 */
package o;

import android.content.Context;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class ListenerAudienceRequestResetAudienceManager$1 implements Consumer {
    private LifecycleMetricsBuilder builder;
    private Context context;

    public ListenerAudienceRequestResetAudienceManager$1(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context) {
        this.builder = lifecycleMetricsBuilder;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        Object error = obj;
        if (error instanceof HttpException) {
            LifecycleMetricsBuilder.write(this.context, SensitiveDataKey.ApiCall.GENERATE_ACCESS_TOKEN.callName, (String) null, String.valueOf(((HttpException) error).code()));
        }
    }
}
