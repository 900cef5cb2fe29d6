/*
 * Failure callback for a request: when the failure is an HTTP error it records the status code
 * against the account-balance operation key, then it resets the shared request identity and tells
 * the optional status listener that the request failed.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class ListenerHubSharedStateIdentity implements DeleteAccountResponse {
    private LifecycleMetricsBuilder metricsBuilder;
    private Context context;
    private StatusListener statusListener;

    // Handles a failed request: records HTTP errors, resets the request identity and notifies the listener.
    @Override // o.DeleteAccountResponse
    public final void accept(Object error) {
        Context context = this.context;
        StatusListener listener = this.statusListener;
        Throwable throwable = (Throwable) error;
        // Only HTTP errors are tracked, with the status code as a string, so 404 becomes "404";
        // other throwables skip tracking but are still reset and reported.
        if (throwable instanceof HttpException) {
            LifecycleMetricsBuilder.trackError(context, SensitiveDataKey.Operation.GET_BP_ACCOUNT_BALANCE.key, null, String.valueOf(((HttpException) throwable).code()));
        }
        throwable.getMessage();
        ListenerIdentityRequestIdentity listenerIdentityRequestIdentity = RequestIdentityDefaults.INSTANCE.identity;
        ListenerIdentityRequestIdentity.reset();
        // A null listener is allowed; the failure then ends quietly after the reset.
        if (listener != null) {
            listener.onFailure();
        }
    }

    public ListenerHubSharedStateIdentity(LifecycleMetricsBuilder lifecycleMetricsBuilder, Context context, StatusListener statusListener) {
        this.metricsBuilder = lifecycleMetricsBuilder;
        this.context = context;
        this.statusListener = statusListener;
    }
}
