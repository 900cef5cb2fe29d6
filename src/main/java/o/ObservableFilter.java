/*
 * Passes on only the items for which the predicate returns true, in both direct and fused
 * delivery. In direct mode onNext tests each item; in fused mode downstream pulls through poll,
 * which applies the same test.
 */
package o;

import io.reactivex.ObservableSource;

public final class ObservableFilter<T> extends UpstreamObservable<T, T> {
    private ItemPredicate<? super T> predicate;
    public ObservableFilter(ObservableSource<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(ItemObserver<? super T> observer) {
        source.RemoteActionCompatParcelizer(new FilterObserver<>(observer, predicate));
    }

    static final class FilterObserver<T> extends FusingObserver<T, T> {

        private ItemPredicate<? super T> predicate;

        FilterObserver(ItemObserver<? super T> actual, ItemPredicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public final void onNext(T t) {
            // Mode 0 means no fusion, so items arrive here and are tested; otherwise null is
            // passed on only to tell downstream to poll.
            if (sourceMode == 0) {
                boolean b ;
                try {
                    b = predicate.write(t);
                } catch (Throwable e) {
                    // A throwing predicate is handed to write(e) and the item is dropped.
                    write(e);
                    return;
                }

                if (b) {
                    write.onNext(t);
                }
            } else {
                write.onNext(null);
            }
        }

        @Override
        public final int requestFusion(int mode) {
            return fuseBoundary(mode);
        }

        @Override
        public final T poll() throws Exception {
            T item;
            for (;;) {
                // Rejected items are skipped until one passes or the queue returns null; e.g.
                // queued 1, 3, 4 with an even test yields 4.
                item = (T) read.poll();
                if (item == null || predicate.write(item)) {
                    break;
                }
            }
            return item;
        }
    }
}
