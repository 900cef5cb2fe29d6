/*
 * Cancels a wrapped Future when told of a non-null cause, through either the function-style invoke
 * or the write callback, which behave the same.
 */
package o;

import java.util.concurrent.Future;

import kotlin.Unit;

final class GoogleApiAvailability extends GmsSignatureVerifier {
    private final Future<?> future;

    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        if (cause != null) {
            // Passing false lets a task that is already running finish instead of interrupting its
            // thread; a null cause leaves the future untouched.
            this.future.cancel(false);
        }
        return Unit.INSTANCE;
    }

    public GoogleApiAvailability(Future<?> future) {
        this.future = future;
    }

    @Override
    public final void write(Throwable cause) {
        if (cause != null) {
            this.future.cancel(false);
        }
    }

    @Override
    public final String toString() {
        return "CancelFutureOnCancel[" + this.future + ']';
    }
}
