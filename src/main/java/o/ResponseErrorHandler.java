/*
 * Default helpers that turn a failed OkHttp Response into an exception and pass it to a callback.
 * Status 401 becomes an AuthenticationException and any other code becomes an ApiException, each
 * carrying the code, the message and the body text.
 */
package o;

import org.forgerock.android.auth.exception.ApiException;
import org.forgerock.android.auth.exception.AuthenticationException;

import okhttp3.Response;

interface ResponseErrorHandler {
    default void handleError(Response response, Callback<?> callback) {
        if (response.code() != 401) {
            // The body is read and the exception is built even when callback is null; nothing is
            // reported in that case.
            ApiException e = new ApiException(response.code(), response.message(), readBody(response));
            if (callback != null) {
                callback.onException(e);
                return;
            }
            return;
        }
        AuthenticationException e2 = new AuthenticationException(response.code(), response.message(), readBody(response));
        if (callback != null) {
            callback.onException(e2);
        }
    }

    /**
     * Returns null instead of throwing when the body is missing or cannot be read, so error
     * reporting still goes ahead without body text.
     */
    default String readBody(Response response) {
        try {
            return response.body().string();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Any failure from close is swallowed, so cleanup never throws out of this call.
     */
    default void closeQuietly(Response response) {
        try {
            response.close();
        } catch (Exception unused) {
        }
    }
}
