/*
 * Error consumer for a token revocation call. It reports a revoke-access-token metrics event only
 * for Retrofit HTTP errors.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class LifecycleSession implements DeleteAccountResponse<Throwable> {

    private Context context;
    private LifecycleMetricsBuilder builder;

    public LifecycleSession(LifecycleMetricsBuilder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.getMessage();
        // Only HttpException carries a status code, which is sent as a string: status 401 becomes
        // "401". Any other throwable produces no report.
        if (throwable instanceof HttpException) {
            LifecycleMetricsBuilder.report(context,
                    SensitiveDataKey.Event.REVOKE_ACCESS_TOKEN
                            .value, null, String.valueOf(((HttpException) throwable).code()));
        }
    }
}
