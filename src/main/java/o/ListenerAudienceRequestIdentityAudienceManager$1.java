/*
 * Error consumer for the customer enrollment request. Only an HttpException is recorded, through
 * LifecycleMetricsBuilder.write with that request's call name, a null value and the status code as
 * a string, so a 404 is written as "404". Other errors pass silently.
 */
package o;

import android.content.Context;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class ListenerAudienceRequestIdentityAudienceManager$1 implements Consumer {
    private LifecycleMetricsBuilder builder;
    private Context context;

    public ListenerAudienceRequestIdentityAudienceManager$1(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context) {
        this.builder = lifecycleMetricsBuilder;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        Object error = obj;
        if (error instanceof HttpException) {
            LifecycleMetricsBuilder.write(this.context, SensitiveDataKey.RequestCall.BPRU_CUSTOMER_ENROLLMENT_REQUEST.callName, (String) null, String.valueOf(((HttpException) error).code()));
        }
    }
}
