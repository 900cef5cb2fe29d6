/*
 * Handles a failed API call. For an HTTP error it logs the status code under a fixed API method
 * name through the static EventLogger.logApiError. Every throwable, HTTP or not, then goes on to
 * the stored error handler.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class ErrorReporter implements ThrowableConsumer {
    private EventLogger logger;

    private Context context;

    private ErrorHandler handler;

    public ErrorReporter(EventLogger logger, Context context, ErrorHandler handler) {
        this.logger = logger;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Context context = this.context;
        ErrorHandler handler = this.handler;
        Throwable error = (Throwable) value;
        // Only HTTP errors carry a status code. For example, a 401 response is logged as the
        // string "401" with a null middle argument.
        if (error instanceof HttpException) {
            EventLogger.logApiError(context, ApiConstants.ApiMethod.QANTAS_TRANSACTION_PRE_AUTH.methodName, null,
                    String.valueOf(((HttpException) error).code()));
        }
        handler.handleError(error);
    }
}
