/*
 * Shortcuts subscription when an ObservableSource is a Callable: the value is pulled
 * synchronously, passed through a mapper to a second source, and, if that source is also a
 * Callable, its value is delivered through ScalarDisposable instead of a full subscription.
 * subscribeScalar does this for an existing source and reports whether it handled the observer,
 * while DeferredMapObservable repeats the mapping step on every subscribe for a value known up
 * front. ScalarDisposable keeps its state in its own AtomicInteger, so the value goes out once,
 * through either run or a fused poll.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class SourceCallableHelper {

    /**
     * Returns false without touching the observer when the source is not a Callable, so the caller
     * can subscribe normally; otherwise the outcome (error, empty, or mapped source) goes to the
     * observer and true is returned.
     */
    public static <T, R> boolean subscribeScalar(
            final ObservableSource<T> sourceSupplier,
            final ResultObserver<? super R> observer,
            DeleteAccountResponse$UserResponse<? super T, ? extends ObservableSource<? extends R>> mapper) {

        if (sourceSupplier instanceof Callable<?>) {
            T t;
            try {
                t = ((Callable<T>)sourceSupplier).call();
            } catch (Throwable e) {
                UnlockingPumpResponse$MobileFuelTransactionResponse.rethrowIfFatal(e);
                DeleteAccountResponse$RightToForgetResponse.error(e, observer);
                return true;
            }

            // A null from the Callable counts as empty: the observer completes with no value and
            // the mapper is never called.
            if (t == null) {
                DeleteAccountResponse$RightToForgetResponse.complete(observer);
                return true;
            }

            ObservableSource<? extends R> next;
            try {
                // A null mapper result becomes a NullPointerException, caught below and sent to
                // the observer as an error.
                next = java.util.Objects.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource");
            } catch (Throwable e) {
                UnlockingPumpResponse$MobileFuelTransactionResponse.rethrowIfFatal(e);
                DeleteAccountResponse$RightToForgetResponse.error(e, observer);
                return true;
            }
            // A Callable inner source is read directly, so a source holding 5 yields v = 5, then a
            // single onValue(5) and onComplete through sd.run().
            if (next instanceof Callable) {
                R v;
                try {
                    v = ((Callable<R>)next).call();
                } catch (Throwable e) {
                    UnlockingPumpResponse$MobileFuelTransactionResponse.rethrowIfFatal(e);
                    DeleteAccountResponse$RightToForgetResponse.error(e, observer);
                    return true;
                }

                if (v == null) {
                    DeleteAccountResponse$RightToForgetResponse.complete(observer);
                    return true;
                }
                ScalarDisposable<R> sd = new ScalarDisposable<R>(observer, v);
                // onSubscribe comes before run so the observer holds the disposable, and can fuse
                // or dispose it, before the value is sent.
                observer.onSubscribe(sd);
                sd.run();
            } else {
                next.subscribe(observer);
            }

            return true;
        }
        return false;
    }

    public static final class DeferredMapObservable<T, R> extends Observable<R> {

        private T value;

        private DeleteAccountResponse$UserResponse<? super T, ? extends ObservableSource<? extends R>> mapper;

        /**
         * Only stores the value and mapper; the mapper is applied anew in each subscribeActual
         * call.
         */
        public DeferredMapObservable(T value,
                                     DeleteAccountResponse$UserResponse<? super T, ? extends ObservableSource<? extends R>> mapper) {
            this.value = value;
            this.mapper = mapper;
        }

        @Override
        public final void subscribeActual(ResultObserver<? super R> observer) {
            ObservableSource<? extends R> next;
            try {
                next = java.util.Objects.requireNonNull(mapper.apply(value), "The mapper returned a null ObservableSource");
            } catch (Throwable e) {
                DeleteAccountResponse$RightToForgetResponse.error(e, observer);
                return;
            }
            if (next instanceof Callable) {
                R v;
                try {
                    v = ((Callable<R>)next).call();
                } catch (Throwable e) {
                    UnlockingPumpResponse$MobileFuelTransactionResponse.rethrowIfFatal(e);
                    DeleteAccountResponse$RightToForgetResponse.error(e, observer);
                    return;
                }
                if (v == null) {
                    DeleteAccountResponse$RightToForgetResponse.complete(observer);
                    return;
                }
                ScalarDisposable<R> sd = new ScalarDisposable<R>(observer, v);
                observer.onSubscribe(sd);
                sd.run();
            } else {
                next.subscribe(observer);
            }
        }
    }

    // States: 0 = start, 1 = fused, 2 = emitting, 3 = done
    public static final class ScalarDisposable<T> extends AtomicInteger implements FuseableQueue<T>, Runnable {
        private T value;

        private ResultObserver<? super T> observer;

        public ScalarDisposable(ResultObserver<? super T> observer, T value) {
            this.observer = observer;
            this.value = value;
        }

        @Override
        public boolean onNext(T t) {
            // The queue only hands out the value given to the constructor, so offering into it is
            // rejected.
            throw new UnsupportedOperationException("Should not be called!");
        }

        @Override
        public T poll() throws Exception {
            // The value is handed out only in fused state 1, and moving to 3 makes any later poll
            // return null and isEmpty return true.
            if (get() == 1) {
                lazySet(3);
                return value;
            }
            return null;
        }

        @Override
        public boolean isEmpty() {
            return get() != 1;
        }

        @Override
        public void clear() {
            lazySet(3);
        }

        @Override
        public void dispose() {
            set(3);
        }

        @Override
        public boolean isDisposed() {
            return get() == 3;
        }

        @Override
        public int requestFusion(int mode) {
            // Bit 1 of mode asks for synchronous fusion; accepting it sets state 1, so run's
            // compare-and-set from 0 fails and the value is read only through poll, while other
            // modes leave state 0 and return 0.
            if ((mode & 1) != 0) {
                lazySet(1);
                return 1;
            }
            return 0;
        }

        @Override
        public void run() {
            // The compare-and-set from 0 to 2 lets exactly one call emit and skips emission when
            // the queue is already fused or disposed.
            if (get() == 0 && compareAndSet(0, 2)) {
                observer.onValue(value);
                // If the observer disposed during onValue the state is already 3, so onComplete is
                // skipped.
                if (get() == 2) {
                    lazySet(3);
                    observer.onComplete();
                }
            }
        }
    }
}
