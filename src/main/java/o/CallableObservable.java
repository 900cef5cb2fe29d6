/*
 * Wraps a Callable as an Observable that calls it once per subscription and then either emits its
 * value and completes or signals the exception it threw. The same Callable is also reachable
 * synchronously through call(), and both paths reject a null result with a NullPointerException.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.DeferredScalarDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableObservable<T> extends Observable<T> implements Callable<T>
{
    private Callable<? extends T> callable;
    
    public CallableObservable(final Callable<? extends T> callable) {
        this.callable = callable;
    }
    
    @Override
    public final void subscribeActual(final Observer<? super T> observer) {
        final DeferredScalarDisposable<T> disposable = new DeferredScalarDisposable<T>(observer);
        observer.onSubscribe(disposable);
        // The observer may dispose inside onSubscribe, and in that case the callable is never
        // invoked.
        if (disposable.isDisposed()) {
            return;
        }
        T value;
        try {
            value = this.callable.call();
            Objects.requireNonNull(value, "Callable returned null");
        }
        catch (final Throwable e) {
            Exceptions.throwIfFatal(e);
            // An error that arrives after disposal can no longer reach the observer, so it goes to
            // the global RxJavaPlugins handler instead of being lost.
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
            else {
                RxJavaPlugins.onError(e);
            }
            return;
        }
        // complete emits the value followed by onComplete, unless the observer disposed while the
        // callable was running.
        disposable.complete(value);
    }
    
    @Override
    public final T call() throws Exception {
        final T t = (T)this.callable.call();
        Objects.requireNonNull(t, "The callable returned a null value");
        return t;
    }
}
