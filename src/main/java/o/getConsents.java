/*
 * Re-subscribes to an upstream source after it fails, as long as retries remain and the predicate
 * accepts the error. subscribeActual gives downstream a fresh arbiter, then RetryObserver
 * subscribes the source through drain. Each onError either re-enters drain or passes the error on.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class getConsents<T> extends getUserInfo<T, T> {
    private getUser<? super Throwable> predicate;
    /**
     * Retry budget; Long.MAX_VALUE is never decremented, so it allows unlimited retries.
     */
    private long times;

    public getConsents(io.reactivex.Observable<T> source, long count, getUser<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
        this.times = count;
    }

    @Override
    public final void subscribeActual(getExecutingFlowRule<? super T> incoming) {
        final SquareRelativeLayout arbiter = new SquareRelativeLayout();
        incoming.onSubscribe(arbiter);
        new RetryObserver<T>(incoming, times, predicate, arbiter, source).drain();
    }

    static final class RetryObserver<T> extends AtomicInteger implements getExecutingFlowRule<T> {
        private getUser<? super Throwable> predicate;
        private ObservableSource<? extends T> source;
        private getExecutingFlowRule<? super T> downstream;
        private long remaining;
        private SquareRelativeLayout arbiter;

        RetryObserver(getExecutingFlowRule<? super T> downstream, long remaining, getUser<? super Throwable> predicate,
                      SquareRelativeLayout arbiter, ObservableSource<? extends T> source) {
            this.downstream = downstream;
            this.arbiter = arbiter;
            this.source = source;
            this.predicate = predicate;
            this.remaining = remaining;
        }

        @Override
        public final void onSubscribe(UnlockingPumpResponse$ProcessedPreAuthPaymentResults upstream) {
            getRightToForgetResponse.read(arbiter, upstream);
        }

        @Override
        public final void onNext(T p) {
            downstream.onNext(p);
        }

        @Override
        public final void onError(Throwable t) {
            // With count 2, the first and second errors each retry, leaving 1 then 0. The third
            // error sees r == 0 and is forwarded, giving three subscriptions in all.
            long r = remaining;

            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }

            boolean b;
            if (r != 0) {
                try {
                    b = predicate.write(t);
                } catch (Throwable rethrown) {
                    UnlockingPumpResponse$MobileFuelTransactionResponse.read(rethrown);
                    downstream.onError(new CompositeException(t, rethrown));
                    return;
                }
                if (b) {
                    drain();
                    return;
                }
            }
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        /**
         * Only the caller that raises the counter from 0 loops. A synchronous error during
         * subscribe just increments it, so the loop resubscribes instead of nesting. The loop
         * stops once arbiter.write() returns true.
         */
        final void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            for (; ; ) {
                if (arbiter.write()) {
                    return;
                }

                source.subscribe(this);

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
