/*
 * Exposes a single-value source as a StreamSource. Its observer subscribes to the single and hands
 * the downstream itself as the subscription handle. Success is delivered through
 * DeferredResult.complete and errors are forwarded directly. Disposing it cancels both its own
 * deferred state and the upstream handle.
 */
package app;

import io.reactivex.SingleSource;

public final class SingleToStream<T> extends StreamSource<T> {
    private SingleSource<? extends T> source;

    public SingleToStream(SingleSource<? extends T> singleSource) {
        this.source = singleSource;
    }

    @Override
    public final void subscribeDownstream(StreamObserver<? super T> observer) {
        this.source.subscribe(new SingleToStreamObserver(observer));
    }

    static final class SingleToStreamObserver<T> extends DeferredResult<T> implements SingleResultObserver<T> {
        private SubscriptionHandle upstream;

        SingleToStreamObserver(StreamObserver<? super T> observer) {
            super(observer);
        }

        @Override // app.SingleResultObserver
        public final void onSubscribe(SubscriptionHandle subscription) {
            // The handle is stored, and downstream notified, only when SubscriptionChecks.validate
            // accepts it against the current upstream.
            if (SubscriptionChecks.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                // Passing this rather than the upstream handle routes a downstream cancel through
                // dispose below, which clears both sides.
                this.downstream.onSubscribe(this);
            }
        }

        @Override // app.SingleResultObserver
        public final void onSuccess(T t) {
            complete(t);
        }

        @Override // app.SingleResultObserver
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override // app.DeferredResult
        public final void dispose() {
            super.dispose();
            this.upstream.dispose();
        }
    }
}
