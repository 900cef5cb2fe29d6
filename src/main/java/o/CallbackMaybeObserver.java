package o;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Adapts a Maybe-style source to three caller-supplied callbacks, one per terminal signal. The
 * object is itself the atomic slot for the upstream handle: onSubscribe fills it once, dispose and
 * isDisposed act on it, and each terminal method first marks it DISPOSED and then runs its
 * callback. A callback that throws is never propagated to the caller; after the fatal check it
 * goes to ErrorHooks instead.
 */
public final class CallbackMaybeObserver<T> extends AtomicReference<DisposableHandle> implements MaybeResultObserver<T>, DisposableHandle {
    private ValueConsumer<? super T> onSuccess;
    private ValueConsumer<? super Throwable> onError;
    private CompletionAction onComplete;

    @Override
    public final void dispose() {
        DisposableUtil.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return DisposableUtil.isDisposed((DisposableHandle) get());
    }

    public CallbackMaybeObserver(ValueConsumer<? super T> onSuccess, ValueConsumer<? super Throwable> onError, CompletionAction onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public final void onSubscribe(DisposableHandle disposable) {
        DisposableUtil.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(T t) {
        // The slot is marked disposed before the callback runs, so isDisposed already reports true
        // inside the callback. lazySet is enough here because only this terminal path writes the
        // value.
        lazySet(DisposableUtil.DISPOSED);
        try {
            this.onSuccess.accept(t);
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            // A non-fatal failure in the success callback cannot go to onError, because the stream
            // has already ended, so it goes to the global hook.
            ErrorHooks.reportError(error);
        }
    }

    @Override
    public final void onError(Throwable error) {
        lazySet(DisposableUtil.DISPOSED);
        try {
            this.onError.accept(error);
        } catch (Throwable callbackError) {
            FatalErrors.throwIfFatal(callbackError);
            // Both throwables are kept: the original stream error first, then the failure raised
            // while handling it.
            ErrorHooks.reportError(new CompositeException(error, callbackError));
        }
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableUtil.DISPOSED);
        try {
            this.onComplete.run();
        } catch (Throwable error) {
            FatalErrors.throwIfFatal(error);
            ErrorHooks.reportError(error);
        }
    }
}
