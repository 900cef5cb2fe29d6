/*
 * Error consumer that logs an event with the HTTP status code when the error is an HttpException.
 * Then, for every error, it passes the Throwable to the ErrorDisplay.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class ModelErrorConsumer implements DeleteAccountResponse {
    private LifecycleMetricsBuilder metricsBuilder;
    private Context context;
    private ErrorDisplay view;

    @Override
    public final void accept(Object obj) {
        final Context context = this.context;
        final ErrorDisplay view = this.view;
        Throwable th = (Throwable) obj;
        if (th instanceof HttpException) {
            LifecycleMetricsBuilder.logEvent(context, SensitiveDataKey.Event.ADD_QANTAS_CARD_NUMBER.key, null, String.valueOf(((HttpException) th).code()));
        }
        th.getMessage();
        // Runs for every error, HTTP or not, after the optional logging.
        view.showError(th);
    }

    public ModelErrorConsumer(LifecycleMetricsBuilder advanceEvents, Context context, ErrorDisplay view) {
        this.metricsBuilder = advanceEvents;
        this.context = context;
        this.view = view;
    }
}
