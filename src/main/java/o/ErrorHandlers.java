/*
 * Holds a shared Rx error consumer that logs each failure with its stack trace.
 */
package o;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error consumers for Rx subscriptions.
 */
public final class ErrorHandlers {
    public static final Consumer<Throwable> LOG_ERROR = error -> Log.e("ErrorHandlers", error.getMessage(), error);

    private ErrorHandlers() {
    }
}
