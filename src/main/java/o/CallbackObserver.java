/*
 * Adapts two callbacks into a single-result observer whose own reference slot holds the upstream
 * disposable set in onSubscribe. Each terminal event marks the slot disposed before running its
 * callback. An exception from a callback is caught, passed to FatalErrors.throwIfFatal, then
 * handed to EligibilityLimiter.reportError instead of propagating to the caller.
 */
package o;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<DisposableResource> implements ResultObserver<T>, DisposableResource {
    private ValueConsumer<? super Throwable> onError;
    private ValueConsumer<? super T> onSuccess;

    public CallbackObserver(ValueConsumer<? super T> onSuccess, ValueConsumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onError(Throwable error) {
        lazySet(DisposableReferences.DISPOSED);
        try {
            this.onError.accept(error);
        } catch (Throwable callbackError) {
            FatalErrors.throwIfFatal(callbackError);
            // Both the delivered error and the callback's own failure go into one
            // CompositeException, so neither is lost.
            EligibilityLimiter.reportError(new CompositeException(error, callbackError));
        }
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        DisposableReferences.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(T value) {
        lazySet(DisposableReferences.DISPOSED);
        try {
            this.onSuccess.accept(value);
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            EligibilityLimiter.reportError(error);
        }
    }

    @Override
    public final void dispose() {
        DisposableReferences.dispose(this);
    }
}
