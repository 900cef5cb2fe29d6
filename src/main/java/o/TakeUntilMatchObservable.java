/*
 * Relays items from an upstream source to a downstream observer and completes right after the
 * first item that satisfies a predicate, with that item included. Each subscription wraps the
 * downstream in its own observer. A single done flag is shared by onNext, onError and onComplete,
 * so at most one terminal signal reaches downstream.
 */
package o;

import io.reactivex.ObservableSource;

public final class TakeUntilMatchObservable<T> extends UpstreamObservable<T, T> {
    private ItemPredicate<? super T> predicate;

    static final class TakeUntilMatchObserver<T> implements ItemObserver<T>, DisposableResource {
        private boolean done;
        private ItemObserver<? super T> downstream;
        private ItemPredicate<? super T> predicate;
        private DisposableResource upstream;

        TakeUntilMatchObserver(ItemObserver<? super T> downstream, ItemPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void read(DisposableResource disposable) {
            // The upstream handle is accepted only if validation against any earlier one passes.
            // This observer is then handed downstream as its disposable, so downstream disposal
            // reaches upstream.
            if (DisposableChecks.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.read(this);
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final boolean write() {
            return this.upstream.write();
        }

        // Forwards the item first, then completes once the predicate matches it.
        @Override
        public final void onNext(T t) {
            if (!this.done) {
                this.downstream.onNext(t);
                try {
                    // Example: with predicate x > 2 over 1, 2, 3, 4, items 1, 2 and 3 are emitted
                    // and then the stream completes; 4 is never forwarded.
                    if (!this.predicate.write(t)) {
                        return;
                    }
                } catch (Throwable th) {
                    // The item has already been forwarded when the predicate throws. Upstream is
                    // cancelled and the stream ends with that error, since done is still false
                    // here.
                    FatalErrors.read(th);
                    this.upstream.dispose();
                    onError(th);
                    return;
                }
                // done is set first, so later upstream items and completions are dropped and later
                // errors go to ErrorHooks.report.
                this.done = true;
                this.upstream.dispose();
                this.downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable th) {
            // A terminal signal was already delivered, so this error is reported globally instead
            // of reaching downstream a second time.
            if (this.done) {
                ErrorHooks.report(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }
    }

    public TakeUntilMatchObservable(ObservableSource<T> observableSource, ItemPredicate<? super T> predicate) {
        super(observableSource);
        this.predicate = predicate;
    }

    @Override
    public final void read(ItemObserver<? super T> downstream) {
        // Each subscriber gets a fresh observer, so the done state and upstream handle are never
        // shared across subscriptions.
        this.source.subscribe(new TakeUntilMatchObserver<>(downstream, this.predicate));
    }
}
