/*
 * Runs a Callable once per subscriber and delivers its value as a Single. The subscriber first
 * receives a disposable it can cancel, then the call runs. The value or error reaches the
 * subscriber only while it has not disposed, and a null result is turned into an error.
 */
package o;

import io.reactivex.Single;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableSingle<T> extends Single<T> {
    private Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void IconCompatParcelizer(SelectedPaymentInstruments<? super T> selectedPaymentInstruments) {
        Runnable runnable = DefaultActions.DEFAULT_RUNNABLE;
        Objects.requireNonNull(runnable, "run is null");
        UnlockingPumpResponse$ProcessedPreAuthPaymentResults runnableDisposable = new RunnableDisposable(runnable);
        selectedPaymentInstruments.onSubscribe(runnableDisposable);
        // A subscriber that disposes inside onSubscribe causes the callable to be skipped
        // entirely.
        if (runnableDisposable.isDisposed()) {
            return;
        }
        Object call;
        try {
            call = this.callable.call();
            // The null check sits inside the try, so a null result becomes a NullPointerException
            // delivered through onError like any other failure.
            Objects.requireNonNull(call, "The callable returned a null value");
        } catch (Throwable th) {
            UnlockingPumpResponse$MobileFuelTransactionResponse.throwIfFatal(th);
            if (runnableDisposable.isDisposed()) {
                // the subscriber is gone, so the error goes to the global handler
                ErrorHandlers.onError(th);
            } else {
                selectedPaymentInstruments.onError(th);
            }
            return;
        }
        // If disposal happens while the call is running, the value is dropped without notice.
        if (!runnableDisposable.isDisposed()) {
            selectedPaymentInstruments.onSuccess((T) call);
        }
    }
}
