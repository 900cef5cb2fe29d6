/*
 * Combines several sources by index. It waits until every source has produced its next item,
 * passes those items as an array to the zipper, and emits the result. subscribeActual collects the
 * sources from the array or the iterable, builds one ZipCoordinator holding a ZipInner per source,
 * and subscribes them in order. Each ZipInner buffers items in its own queue and calls drain,
 * which the coordinator's atomic counter lets only one thread run at a time. Without delayErrors,
 * a finished source's error ends the stream at once; with it, a finished source ends the stream
 * only when its queue is empty.
 */
package o;

import io.reactivex.ObservableSource;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ZipObservable<T, R> extends io.reactivex.Observable<R> {
    /**
     * subscribeActual uses this array when it is non-null and otherwise reads sourcesIterable.
     */
    private ObservableSource<? extends T>[] sources;
    private Iterable<? extends ObservableSource<? extends T>> sourcesIterable;
    private RxFunction<? super Object[], ? extends R> zipper;
    /**
     * Passed to the SpscQueue constructor of each ZipInner.
     */
    private int bufferSize;
    private boolean delayErrors;

    static final class ZipInner<T, R> implements RxObserver<T>  {
        private ZipCoordinator<T, R> parent;
        /**
         * Written before the volatile done flag, so a drain that reads done as true also sees this
         * error.
         */
        Throwable error;
        volatile boolean done;
        final AtomicReference<RxDisposable> upstream =
                new AtomicReference<RxDisposable>();
        final SpscQueue<T> queue;

        ZipInner(ZipCoordinator<T, R> parent, int bufferSize) {
            this.parent = parent;
            queue = new SpscQueue<T>(bufferSize);
        }

        @Override
        public final void onSubscribe(RxDisposable s) {
            DisposableReferences.setOnce(this.upstream, s);
        }

        @Override
        public final void onNext(T t) {
            queue.offer(t);
            parent.drain();
        }

        @Override
        public final void onError(Throwable t) {
            this.error = t;
            done = true;
            parent.drain();
        }

        @Override
        public final void onComplete() {
            done = true;
            parent.drain();
        }
    }

    static final class ZipCoordinator<T, R> extends AtomicInteger implements RxDisposable {
        final ZipInner<T, R>[] subscribers;
        private RxFunction<? super Object[], ? extends R> zipper;
        final RxObserver<? super R> downstream;
        /**
         * One slot per source, holding its next unconsumed item; null means the slot still needs
         * an item.
         */
        private T[] values;
        private boolean delayErrors;
        volatile boolean cancelled;

        ZipCoordinator(RxObserver<? super R> downstream,
                       RxFunction<? super Object[], ? extends R> zipper,
                       int count, boolean delayError) {
            this.downstream = downstream;
            this.zipper = zipper;
            this.subscribers = new ZipInner[count];
            this.values = (T[])new Object[count];
            this.delayErrors = delayError;
        }

        @Override
        public final void dispose() {
            if (!cancelled) {
                cancelled = true;

                for (ZipInner<T, R> inner : subscribers) {
                    DisposableReferences.dispose(inner.upstream);
                }

                // If no drain is running, the queues are cleared here; otherwise the running drain
                // sees cancelled and clears them itself. The increment is never undone, so later
                // drain calls return at once.
                if (getAndIncrement() == 0) {
                    for (ZipInner<T, R> inner : subscribers) {
                        inner.queue.clear();
                    }
                }
            }
        }

        @Override
        public final boolean isDisposed() {
            return cancelled;
        }

        // Emits one zipped value each time every source has an item queued.
        public final void drain() {
            // Only the call that moves the counter from 0 runs the loop. Other calls add to the
            // counter, and that loop picks up their work through misses.
            if (getAndIncrement() != 0) {
                return;
            }
            int misses = 1;

            final ZipInner<T, R>[] subscribers = this.subscribers;
            final RxObserver<? super R> downstream = this.downstream;
            final T[] values = this.values;
            final boolean delayErrors = this.delayErrors;

            for (;;) {
                int nonEmpty = 0;

                int j = 0;
                for (ZipInner<T, R> inner : subscribers) {
                    if (values[j] == null) {
                        // done is read before polling. If it was already true and the poll comes
                        // back empty, no further item can arrive, so the stream never ends while
                        // an item is still in flight.
                        boolean d = inner.done;
                        T v = inner.queue.poll();
                        boolean empty = v == null;

                        if (cancelled) {
                            cancelSources();
                            return;
                        }

                        // With delayErrors, a finished source ends the stream only once its queue
                        // is empty. Without it, an error ends the stream even with items queued,
                        // and a clean finish ends it once the queue is empty.
                        if (d) {
                            if (delayErrors) {
                                if (empty) {
                                    Throwable ex = inner.error;
                                    cancelled = true;
                                    cancelSources();
                                    if (ex != null) {
                                        downstream.onError(ex);
                                    } else {
                                        downstream.onComplete();
                                    }
                                    return;
                                }
                            } else {
                                Throwable ex = inner.error;
                                if (ex != null) {
                                    cancelled = true;
                                    cancelSources();
                                    downstream.onError(ex);
                                    return;
                                } else if (empty) {
                                    cancelled = true;
                                    cancelSources();
                                    downstream.onComplete();
                                    return;
                                }
                            }
                        }

                        // nonEmpty counts slots that are still unfilled after this pass.
                        if (empty) {
                            nonEmpty++;
                        } else {
                            values[j] = v;
                        }
                    } else {
                        // A source whose slot is already filled can still end the stream early if
                        // it failed and errors are not delayed.
                        if (inner.done && !delayErrors) {
                            Throwable ex = inner.error;
                            if (ex != null) {
                                cancelled = true;
                                cancelSources();
                                downstream.onError(ex);
                                return;
                            }
                        }
                    }
                    j++;
                }

                // Example with two sources: A has 1 and 2 queued and B has x queued, giving values
                // [1, x]. The zipper receives a copy, and the slots are reset. The next pass fills
                // A with 2 but finds B empty, so nonEmpty is 1 and the loop may exit.
                if (nonEmpty == 0) {
                    R w;

                    try {
                        // The zipper gets a clone because values is reused and nulled right after
                        // emitting.
                        w = ((RxFunction<? super Object[], ? extends R>)zipper).apply(values.clone());
                        Objects.requireNonNull(w, "The zipper returned a null value");
                    } catch (Throwable ex) {
                        FatalErrors.throwIfFatal(ex);
                        cancelSources();
                        downstream.onError(ex);
                        return;
                    }

                    downstream.onNext(w);

                    Arrays.fill(values, null);
                } else {
                    // Subtracts the requests already handled; a nonzero result means drain was
                    // called again meanwhile, so the loop runs another pass with that count.
                    int c = addAndGet(-misses);
                    if (c == 0) {
                        break;
                    }
                    misses = c;
                }
            }
        }

        private void cancelSources() {
            // Queued items are dropped first, then every source subscription is disposed.
            for (ZipInner<T, R> inner : subscribers) {
                inner.queue.clear();
            }

            for (ZipInner<T, R> inner : subscribers) {
                DisposableReferences.dispose(inner.upstream);
            }
        }
    }

    public ZipObservable(ObservableSource<? extends T>[] sources, Iterable<? extends ObservableSource<? extends T>> sourcesIterable,
                         RxFunction<? super Object[], ? extends R> zipper, int bufferSize, boolean delayErrors) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(RxObserver<? super R> observer) {
        ObservableSource<? extends T>[] sources = this.sources;
        int count = 0;
        if (sources == null) {
            // The array starts at 8 and grows by a quarter of its count when full: 8, 10, 12, 15,
            // 18, and so on.
            sources = new ObservableSource[8];
            for (ObservableSource<? extends T> p : sourcesIterable) {
                if (count == sources.length) {
                    ObservableSource<? extends T>[] b = new ObservableSource[count + (count >> 2)];
                    System.arraycopy(sources, 0, b, 0, count);
                    sources = b;
                }
                sources[count++] = p;
            }
        } else {
            count = sources.length;
        }

        // With no sources, the observer completes immediately and no coordinator is created.
        if (count == 0) {
            EmptyDisposables.complete(observer);
            return;
        }

        ZipCoordinator<T, R> zc = new ZipCoordinator<>(observer, zipper, count, delayErrors);

        int bs = bufferSize;

        ZipInner<T, R>[] subscribers = zc.subscribers;
        int len = subscribers.length;
        for (int i = 0; i < len; i++) {
            subscribers[i] = new ZipInner<>(zc, bs);
        }

        // Writes the counter to 0 before the coordinator is handed to the downstream and the
        // sources, which may call drain.
        zc.lazySet(0);
        zc.downstream.onSubscribe(zc);

        for (int i = 0; i < len; i++) {

            // The downstream may dispose in onSubscribe, or while an earlier source emits
            // synchronously; the remaining sources are then left unsubscribed.
            if (zc.cancelled) {
                return;
            }

            sources[i].subscribe(subscribers[i]);
        }
    }
}
