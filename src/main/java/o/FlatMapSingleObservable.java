/*
 * Maps each upstream item to a Single, subscribes to all of them concurrently, and emits their
 * successes in the order they finish. It ends after the upstream and every inner Single have
 * terminated. MainObserver receives upstream events, and each InnerObserver reports one Single's
 * outcome back to it. A success is either emitted directly by whichever thread claims
 * MainObserver's own counter or placed in a shared queue that drain empties. The active counter
 * starts at 1 for the upstream and grows by one per inner Single, and errors collect in an
 * AtomicThrowable that is terminated once.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.AbstractObservableWithUpstream;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSingleObservable<T, R> extends AbstractObservableWithUpstream<T, R>
{
    private Function<? super T, ? extends SingleSource<? extends R>> mapper;
    private boolean delayErrors;
    
    public FlatMapSingleObservable(final ObservableSource<T> observableSource, final Function<? super T, ? extends SingleSource<? extends R>> mapper, final boolean b) {
        super(observableSource);
        this.mapper = mapper;
        // When delayErrors is false, the first error cancels upstream and every inner Single.
        this.delayErrors = b;
    }
    
    @Override
    public final void subscribeActual(final Observer<? super R> observer) {
        this.source.subscribe(new MainObserver<T, R>(observer, this.mapper, this.delayErrors));
    }
    
    static final class MainObserver<T, R> extends AtomicInteger implements Observer<T>, Disposable
    {
        /**
         * Set in onSubscribe. dispose, onNext and the inner error path all call it, so they rely
         * on onSubscribe having run first.
         */
        Disposable upstream;
        /**
         * Set by dispose. drain stops emitting once it is set, and onNext stops subscribing new
         * Singles.
         */
        private volatile boolean cancelled;
        final Observer<? super R> downstream;
        final boolean delayErrors;
        private Function<? super T, ? extends SingleSource<? extends R>> mapper;
        /**
         * Created lazily by the first success that cannot be emitted directly, then shared by all
         * inner observers.
         */
        final AtomicReference<SpscLinkedArrayQueue<R>> current;
        /**
         * The upstream contributes 1 and each subscribed Single adds 1, so 0 means every source
         * has terminated.
         */
        final AtomicInteger active;
        /**
         * Holds all errors received. ExceptionHelper.terminate takes them exactly once and makes
         * later additions fail.
         */
        final AtomicThrowable errors;
        /**
         * Holds the live inner observers so dispose or a fail-fast error can cancel every pending
         * Single at once.
         */
        final CompositeDisposable set;
        
        MainObserver(final Observer<? super R> downstream, final Function<? super T, ? extends SingleSource<? extends R>> mapper, final boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.set = new CompositeDisposable();
            this.errors = new AtomicThrowable();
            this.active = new AtomicInteger(1);
            this.current = new AtomicReference<SpscLinkedArrayQueue<R>>();
        }
        
        @Override
        public final void dispose() {
            this.cancelled = true;
            this.upstream.dispose();
            this.set.dispose();
        }
        
        // Emits queued results one at a time; this object's own count tracks pending drain requests
        final void drain() {
            final Observer<? super R> downstream = this.downstream;
            final AtomicInteger active = this.active;
            final AtomicReference<SpscLinkedArrayQueue<R>> current = this.current;
            // n counts the drain requests this pass is answering. addAndGet(-n) subtracts them and
            // returns how many arrived in the meantime. For example, if two successes get queued
            // during a pass, the counter reads 3. Subtracting 1 leaves 2, so the loop runs again
            // with n = 2, and the next empty poll subtracts 2 to reach 0 and exits.
            int n = 1;
            while (!this.cancelled) {
                // Without delayErrors, any recorded error ends the stream at once and the queued
                // results are discarded.
                if (!this.delayErrors && this.errors.get() != null) {
                    final Throwable terminate = ExceptionHelper.terminate(this.errors);
                    final SpscLinkedArrayQueue<R> spscLinkedArrayQueue = this.current.get();
                    if (spscLinkedArrayQueue != null) {
                        spscLinkedArrayQueue.clear();
                    }
                    downstream.onError(terminate);
                    return;
                }
                // active is read before polling on purpose. Inner observers offer their value
                // before decrementing active, so a true done followed by an empty poll proves that
                // no result is still on its way.
                final boolean done = active.get() == 0;
                final SpscLinkedArrayQueue<R> spscLinkedArrayQueue2 = current.get();
                R poll;
                if (spscLinkedArrayQueue2 != null) {
                    poll = spscLinkedArrayQueue2.poll();
                }
                else {
                    poll = null;
                }
                final boolean empty = poll == null;
                // With everything finished, the accumulated error is sent if one exists, otherwise
                // completion. With delayErrors this is where the deferred errors surface.
                if (done && empty) {
                    final Throwable terminate2 = ExceptionHelper.terminate(this.errors);
                    if (terminate2 != null) {
                        downstream.onError(terminate2);
                        return;
                    }
                    downstream.onComplete();
                    return;
                }
                if (empty) {
                    n = this.addAndGet(-n);
                    if (n == 0) {
                        return;
                    }
                    continue;
                }
                downstream.onNext(poll);
            }
            // Reached only after cancellation, and clearing lets the queued results be collected.
            final SpscLinkedArrayQueue<R> spscLinkedArrayQueue3 = current.get();
            if (spscLinkedArrayQueue3 != null) {
                spscLinkedArrayQueue3.clear();
            }
        }
        
        @Override
        public final boolean isDisposed() {
            return this.cancelled;
        }
        
        /**
         * The upstream's share of active is released, then a drain request is made so completion
         * can be signalled if nothing else is pending.
         */
        @Override
        public final void onComplete() {
            this.active.decrementAndGet();
            // getAndIncrement returns 0 only when no drain is running, so a single thread drains
            // at a time while the others just add a request.
            if (this.getAndIncrement() == 0) {
                this.drain();
            }
        }
        
        @Override
        public final void onError(final Throwable t) {
            this.active.decrementAndGet();
            // addThrowable fails once errors has been terminated, and such late errors are routed
            // to RxJavaPlugins.
            if (ExceptionHelper.addThrowable(this.errors, t)) {
                if (!this.delayErrors) {
                    // In fail-fast mode the pending Singles are cancelled. The upstream has
                    // already ended by sending this error.
                    this.set.dispose();
                }
                if (this.getAndIncrement() == 0) {
                    this.drain();
                }
                return;
            }
            RxJavaPlugins.onError(t);
        }
        
        @Override
        public final void onNext(final T t) {
            SingleSource<? extends R> singleSource;
            try {
                final SingleSource<? extends R> singleSource2 = this.mapper.apply(t);
                Objects.requireNonNull(singleSource2, "The mapper returned a null SingleSource");
                singleSource = singleSource2;
            }
            catch (final Throwable e) {
                Exceptions.throwIfFatal(e);
                // A mapper failure cancels the upstream and is then handled exactly like an
                // upstream error.
                this.upstream.dispose();
                this.onError(e);
                return;
            }
            // The Single is counted before it is subscribed, so a synchronous success cannot find
            // active at 0 while the upstream is still live.
            this.active.getAndIncrement();
            final InnerObserver innerObserver = new InnerObserver();
            // set.add returns false once set has been disposed, so no Single is subscribed after
            // dispose or a fail-fast error.
            if (!this.cancelled && this.set.add(innerObserver)) {
                singleSource.subscribe(innerObserver);
            }
        }
        
        @Override
        public final void onSubscribe(final Disposable upstream) {
            // validate rejects a second onSubscribe, leaving the first upstream in place.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }
        
        /**
         * Observes one Single. Its AtomicReference holds that Single's Disposable, so disposing
         * set cancels the subscription.
         */
        final class InnerObserver extends AtomicReference<Disposable> implements SingleObserver<R>, Disposable
        {
            private MainObserver<T, R> parent;
            
            InnerObserver() {
                super();
                this.parent = MainObserver.this;
            }
            
            @Override
            public final void dispose() {
                DisposableHelper.dispose(this);
            }
            
            @Override
            public final boolean isDisposed() {
                return DisposableHelper.isDisposed(this.get());
            }
            
            @Override
            public final void onError(final Throwable t) {
                final MainObserver<T, R> parent = this.parent;
                // Removing itself first keeps set from holding Singles that have already finished.
                parent.set.delete(this);
                if (ExceptionHelper.addThrowable(parent.errors, t)) {
                    if (!parent.delayErrors) {
                        // Fail-fast mode cancels the upstream and every other pending Single
                        // before the error is drained out.
                        parent.upstream.dispose();
                        parent.set.dispose();
                    }
                    parent.active.decrementAndGet();
                    if (parent.getAndIncrement() == 0) {
                        parent.drain();
                    }
                    return;
                }
                RxJavaPlugins.onError(t);
            }
            
            @Override
            public final void onSubscribe(final Disposable disposable) {
                DisposableHelper.setOnce(this, disposable);
            }
            
            @Override
            public final void onSuccess(final R r) {
                final MainObserver<T, R> parent = this.parent;
                parent.set.delete(this);
                // Emit directly when no drain is in progress, otherwise queue the value
                if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                    parent.downstream.onNext(r);
                    // On the fast path this success may be the last outstanding event. If active
                    // reaches 0 and the queue is empty, the stream terminates here without running
                    // drain.
                    final boolean b = parent.active.decrementAndGet() == 0;
                    final SpscLinkedArrayQueue<R> spscLinkedArrayQueue = parent.current.get();
                    if (b && (spscLinkedArrayQueue == null || spscLinkedArrayQueue.isEmpty())) {
                        final Throwable terminate = ExceptionHelper.terminate(parent.errors);
                        if (terminate != null) {
                            parent.downstream.onError(terminate);
                        }
                        else {
                            parent.downstream.onComplete();
                        }
                        return;
                    }
                    // Releases the claim taken above. A nonzero result means other signals arrived
                    // during onNext, so execution falls through to drain them.
                    if (parent.decrementAndGet() == 0) {
                        return;
                    }
                }
                else {
                    SpscLinkedArrayQueue<R> spscLinkedArrayQueue2;
                    // Creates the shared queue only once. compareAndSet lets a single creator win,
                    // and the losers loop back and use the winner's queue.
                    do {
                        spscLinkedArrayQueue2 = parent.current.get();
                        if (spscLinkedArrayQueue2 != null) {
                            break;
                        }
                        spscLinkedArrayQueue2 = new SpscLinkedArrayQueue<R>(Observable.bufferSize());
                    } while (!parent.current.compareAndSet(null, spscLinkedArrayQueue2));
                    // Several inner observers can succeed concurrently while the queue supports
                    // only one producer, so offers are serialized on the queue's monitor.
                    synchronized (spscLinkedArrayQueue2) {
                        spscLinkedArrayQueue2.offer(r);
                    }
                    // Decrementing only after the offer keeps drain from seeing active at 0 while
                    // this value is still outside the queue.
                    parent.active.decrementAndGet();
                    // A drain that is already running picks up this value through the request
                    // counter.
                    if (parent.getAndIncrement() != 0) {
                        return;
                    }
                }
                parent.drain();
            }
        }
    }
}
