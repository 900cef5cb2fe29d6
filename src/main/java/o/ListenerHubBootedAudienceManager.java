/*
 * RxJava error consumer that, for an HttpException, logs an event whose last argument is the HTTP
 * status code as text. Any other Throwable is ignored.
 */
package o;

import android.content.Context;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

public final class ListenerHubBootedAudienceManager implements Consumer {
    private LifecycleMetricsBuilder metricsBuilder;
    private Context context;

    @Override
    public final void accept(Object obj) {
        final Context context = this.context;
        Throwable th = (Throwable) obj;
        if (th instanceof HttpException) {
            // A 404 response is logged as the string "404", with null as the third argument.
            LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.UPDATE_COFFEE_REDEEMTION.key, null, String.valueOf(((HttpException) th).code()));
        }
    }

    public ListenerHubBootedAudienceManager(LifecycleMetricsBuilder advanceEvents, Context context) {
        this.metricsBuilder = advanceEvents;
        this.context = context;
    }
}
