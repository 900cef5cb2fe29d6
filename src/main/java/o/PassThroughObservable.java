package o;

import io.reactivex.ObservableSource;

/**
 * Operator that forwards an upstream observable's signals to its subscriber unchanged.
 * subscribeActual wraps each observer in a PassThroughObserver, which relays each event and sends
 * disposal back to the upstream handle.
 */
public final class PassThroughObservable<T> extends UpstreamObservable<T, T> {
    public PassThroughObservable(ObservableSource<T> observableSource) {
        super(observableSource);
    }

    /**
     * Sits between source and subscriber, so the downstream only holds this wrapper and never the
     * raw upstream handle.
     */
    static final class PassThroughObserver<T> implements StreamObserver<T>, DisposableHandle {
        private DisposableHandle upstream;
        private StreamObserver<? super T> downstream;

        @Override
        public final void dispose() {
            // Assumes onSubscribe has already stored the upstream handle.
            this.upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        PassThroughObserver(StreamObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(DisposableHandle disposable) {
            // validate refuses a second subscription while one handle is already stored, so the
            // downstream gets onSubscribe at most once from this path.
            if (DisposableUtil.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Passing itself means disposal from downstream reaches upstream through dispose.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }
    }

    @Override
    public final void subscribeActual(StreamObserver<? super T> observer) {
        // One new wrapper per subscriber, so subscribers never share upstream state.
        source.subscribe(new PassThroughObserver<>(observer));
    }
}
