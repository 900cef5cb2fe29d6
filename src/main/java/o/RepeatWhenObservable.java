/*
 * Resubscribes to the source each time the handler's returned stream emits; the handler sees a
 * stream of completion signals from the source. subscribeActual builds the signal subject, gets
 * the handler's stream, subscribes an inner observer to it and then makes the first source
 * subscription. RepeatWhenObserver passes source items downstream and turns each source completion
 * into a signal. It ends the whole chain when the source errors or the handler's stream
 * terminates. Its inherited counter guards item delivery against concurrent terminal events, while
 * a separate wip counter keeps resubscription from recursing.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class RepeatWhenObservable<T> extends UpstreamObservable<T, T> {

    private RxFunction<? super io.reactivex.Observable<Object>, ? extends ObservableSource<?>> handler;

    public RepeatWhenObservable(ObservableSource<T> source,
                               RxFunction<? super io.reactivex.Observable<Object>, ? extends ObservableSource<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public final void subscribeActual(RxObserver<? super T> observer) {
        PublishSubject<Object> subject = PublishSubject.create();
        SynchronizedSubject signaller = new SynchronizedSubject(subject);

        ObservableSource<?> other;

        try {
            // A handler that throws, or returns null, ends the subscription with that error before
            // the source is ever subscribed.
            other = (ObservableSource<?>) ((RxFunction) handler).apply(signaller);
            Objects.requireNonNull(other, "The handler returned a null ObservableSource");
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            EmptyDisposables.error(ex, observer);
            return;
        }

        RepeatWhenObserver<T> irs = new RepeatWhenObserver<>(observer, signaller, source);

        observer.onSubscribe(irs);

        // The inner observer subscribes before the first source subscription so that the handler's
        // stream is already listening when the first completion signal arrives.
        other.subscribe(irs.inner);

        irs.subscribeNext();
    }


    static final class RepeatWhenObserver<T> extends AtomicInteger implements RxObserver<T>, RxDisposable {
        /**
         * True while a source subscription is running; subscribeNext subscribes to the source only
         * when this is false.
         */
        private volatile boolean active;
        final RxObserver<? super T> downstream;
        private RxSubject<Object> signaller;
        final ErrorCollector errors;
        final InnerObserver inner;
        final AtomicReference<RxDisposable> upstream;
        private ObservableSource<T> source;
        /**
         * Counts pending resubscription requests for the loop in subscribeNext. It is separate
         * from the inherited counter, which orders onNext against terminal events.
         */
        private AtomicInteger wip;

        RepeatWhenObserver(RxObserver<? super T> downstream, RxSubject<Object> signaller, ObservableSource<T> source) {
            this.downstream = downstream;
            this.signaller = signaller;
            this.source = source;
            this.wip = new AtomicInteger();
            this.errors = new ErrorCollector();
            this.inner = new InnerObserver();
            this.upstream = new AtomicReference<>();
        }

        @Override
        public final void onSubscribe(RxDisposable s) {
            DisposableReferences.setOnce(this.upstream, s);
        }

        @Override
        public final void onNext(T t) {
            RxObserver<? super T> downstream = this.downstream;
            ErrorCollector errors = this.errors;

            // The inherited counter goes from 0 to 1 while an item is delivered. If the handler's
            // stream terminates meanwhile, it bumps the counter, decrementAndGet returns nonzero,
            // and this thread delivers the collected terminal event. If the CAS fails, the item is
            // not emitted.
            if (get() == 0 && compareAndSet(0, 1)) {
                downstream.onNext(t);
                if (decrementAndGet() != 0) {
                    Throwable ex = ErrorTerminator.terminate(errors);
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                }
            }
        }

        @Override
        public final void onError(Throwable t) {
            DisposableReferences.dispose(this.inner);
            HalfSerialization.onError(downstream, t, this, errors);
        }

        // Completion is handed to the handler, which decides whether to subscribe again.
        @Override
        public final void onComplete() {
            // The upstream reference is emptied and active is cleared before signalling, because
            // the handler may request a new subscription synchronously inside signaller.onNext.
            DisposableReferences.replace(this.upstream, null);
            active = false;
            signaller.onNext(0);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableReferences.isDisposed(upstream.get());
        }

        @Override
        public final void dispose() {
            DisposableReferences.dispose(this.upstream);
            DisposableReferences.dispose(this.inner);
        }

        final void subscribeNext() {
            // Only the caller that moves wip from 0 runs the loop; nested calls just increment
            // wip. Example: wip goes 0→1 and the source is subscribed. The source completes
            // synchronously, and a nested call moves wip 1→2 and returns. decrementAndGet then
            // gives 1, so the loop subscribes again.
            if (wip.getAndIncrement() == 0) {
                do {
                    if (isDisposed()) {
                        return;
                    }
                    if (!active) {
                        active = true;
                        source.subscribe(this);
                    }
                } while (wip.decrementAndGet() != 0);
            }
        }

        final class InnerObserver extends AtomicReference<RxDisposable> implements RxObserver<Object> {
            private RepeatWhenObserver parent = RepeatWhenObserver.this;

            @Override
            public final void onSubscribe(RxDisposable s) {
                DisposableReferences.setOnce(this, s);
            }

            @Override
            public final void onNext(Object t) {
                // Every item from the handler's stream, whatever its value, requests another
                // source subscription.
                parent.subscribeNext();
            }

            @Override
            public final void onError(Throwable t) {
                RepeatWhenObserver parent = this.parent;
                DisposableReferences.dispose(parent.upstream);
                HalfSerialization.onError(parent.downstream, t, parent, parent.errors);
            }

            @Override
            public final void onComplete() {
                RepeatWhenObserver parent = this.parent;
                DisposableReferences.dispose(parent.upstream);

                RxObserver<? super T> downstream = parent.downstream;
                ErrorCollector errors = parent.errors;

                // If an onNext is in progress the counter is already nonzero, so that thread emits
                // the terminal event after its item instead of this one.
                if (parent.getAndIncrement() == 0) {
                    Throwable ex = ErrorTerminator.terminate(errors);
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                }
            }
        }
    }
}
