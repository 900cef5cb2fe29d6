/*
 * Logs failed user-data requests. For an HTTP error, the status code goes to
 * EventLogger.logApiError under the user-data method name. Any other throwable is ignored, and
 * nothing is rethrown or passed on.
 */
package o;

import android.content.Context;

import retrofit2.HttpException;

public final class HttpErrorLogger implements ThrowableConsumer {
    private EventLogger logger;

    private Context context;

    public HttpErrorLogger(EventLogger logger, Context context) {
        this.logger = logger;
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        Context context = this.context;
        Throwable error = (Throwable) value;
        if (error instanceof HttpException) {
            EventLogger.logApiError(context, ApiConstants.ApiMethod.GET_USER_DATA.methodName, null,
                    String.valueOf(((HttpException) error).code()));
        }
    }
}
