package app;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** A consumer of a stream's items or error that logs an error under its tag (subclasses take the value on). */
public class ErrorConsumer implements Consumer<Object> {
    protected final String tag;

    public ErrorConsumer(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            Log.e(tag, "The request failed", (Throwable) value);
        }
    }
}
