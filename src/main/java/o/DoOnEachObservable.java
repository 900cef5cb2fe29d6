/*
 * Observable operator that runs side-effect callbacks for each item, error and completion of a
 * source before passing the signal on, plus an after-terminate action. subscribeActual wraps each
 * downstream observer in one of two wrappers that hold the same four callbacks: a conditional one
 * when the downstream supports tryOnNext, and a plain one otherwise. Each wrapper either works in
 * push mode, where onNext, onError and onComplete run the callbacks inline, or in fused mode,
 * where the downstream pulls through poll and the callbacks run there. The done flag keeps a
 * wrapper from passing on more than one terminal signal.
 */
package o;

import io.reactivex.exceptions.CompositeException;

public final class DoOnEachObservable<T> extends SourceOperator<T, T> {
    /**
     * Callbacks shared by every subscription; each subscriber gets its own wrapper built from
     * these same references.
     */
    private Consumer<? super T> onNext;
    private Consumer<? super Throwable> onError;
    private Action onComplete;
    private Action onAfterTerminate;

    static final class DoOnEachObserver<T> extends BasicFuseableObserver<T, T> {
        private Consumer<? super T> onNext;
        private Consumer<? super Throwable> onError;
        private Action onComplete;
        private Action onAfterTerminate;

        DoOnEachObserver(Observer<? super T> observer, Consumer<? super T> consumer, Consumer<? super Throwable> consumer2, Action action, Action action2) {
            super(observer);
            this.onNext = consumer;
            this.onError = consumer2;
            this.onComplete = action;
            this.onAfterTerminate = action2;
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                // A non-zero sourceMode means fusion is active: the item stays in the queue and
                // the null only tells the downstream to drain it, so the onNext callback runs
                // later in poll instead of here.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                // If the callback throws, the item is not forwarded and the error goes to fail.
                try {
                    this.onNext.accept(t);
                } catch (Throwable th) {
                    fail(th);
                    return;
                }
                this.downstream.onNext(t);
            }
        }

        @Override
        public final void onError(Throwable th) {
            // A second terminal signal cannot reach the downstream, so it goes to the global
            // RxJavaPlugins error hook.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            int i;
            // done is set before any callback runs, so a signal raised from inside the callback is
            // treated as late.
            this.done = true;
            try {
                this.onError.accept(th);
                i = 1;
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                Observer observer = this.downstream;
                Throwable[] thArr = new Throwable[]{th, th2};
                observer.onError(new CompositeException(thArr));
                i = 0;
            }
            if (i != 0) {
                this.downstream.onError(th);
            }
            // The downstream has already terminated, so an after-terminate failure can only go to
            // the global hook.
            try {
                this.onAfterTerminate.run();
            } catch (Throwable th3) {
                Exceptions.throwIfFatal(th3);
                RxJavaPlugins.onError(th3);
            }
        }

        @Override
        public final void onComplete() {
            // done is set only after the completion callback returns, so a throwing callback
            // leaves the wrapper not done when fail handles the error, and onComplete is not
            // forwarded.
            if (!this.done) {
                try {
                    this.onComplete.run();
                } catch (Throwable th2) {
                    fail(th2);
                    return;
                }
                this.done = true;
                this.downstream.onComplete();
                try {
                    this.onAfterTerminate.run();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                }
            }
        }

        @Override
        public final int requestFusion(int i) {
            return transitiveRequestFusion(i);
        }

        @Override
        public final T poll() throws Exception {
            Object poll;
            try {
                poll = this.queue.poll();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                try {
                    this.onError.accept(th);
                } catch (Throwable th2) {
                    Throwable[] thArr = new Throwable[]{th, th2};
                    throw new CompositeException(thArr);
                }
                throw ExceptionHelper.wrapOrThrow(th);
            }
            // onAfterTerminate runs after every non-null item pulled here, including in the
            // finally block when the onNext callback fails.
            if (poll != null) {
                try {
                    this.onNext.accept((T) poll);
                } catch (Throwable th) {
                    try {
                        Exceptions.throwIfFatal(th);
                        try {
                            this.onError.accept(th);
                        } catch (Throwable th2) {
                            throw new CompositeException(th, th2);
                        }
                        throw ExceptionHelper.wrapOrThrow(th);
                    } finally {
                        this.onAfterTerminate.run();
                    }
                }
                this.onAfterTerminate.run();
            } else if (this.sourceMode == 1) {
                this.onComplete.run();
                this.onAfterTerminate.run();
            }
            return (T) poll;
        }
    }

    /**
     * Same callbacks and flow as DoOnEachObserver, for downstreams that accept items through
     * tryOnNext and report whether each one was taken.
     */
    static final class DoOnEachConditionalObserver<T> extends BasicFuseableConditionalObserver<T, T> {
        private Consumer<? super T> onNext;
        private Consumer<? super Throwable> onError;
        private Action onComplete;
        private Action onAfterTerminate;

        DoOnEachConditionalObserver(ConditionalObserver<? super T> conditionalObserver, Consumer<? super T> consumer, Consumer<? super Throwable> consumer2, Action action, Action action2) {
            super(conditionalObserver);
            this.onNext = consumer;
            this.onError = consumer2;
            this.onComplete = action;
            this.onAfterTerminate = action2;
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                // Same fused-mode handoff as in DoOnEachObserver: the item stays queued and its
                // callback runs in poll.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                try {
                    this.onNext.accept(t);
                } catch (Throwable th) {
                    fail(th);
                    return;
                }
                this.downstream.onNext(t);
            }
        }

        @Override
        public final boolean tryOnNext(T t) {
            // Returns false, so the item counts as not taken, when already done or when the onNext
            // callback throws; otherwise the downstream's own answer is returned.
            if (this.done) {
                return false;
            }
            try {
                this.onNext.accept(t);
            } catch (Throwable th) {
                fail(th);
                return false;
            }
            return this.downstream.tryOnNext(t);
        }

        @Override
        public final void onError(Throwable th) {
            // Error handling mirrors DoOnEachObserver: late errors go to the global hook, a
            // throwing callback produces a CompositeException, and after-terminate failures go to
            // the hook.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            int i;
            this.done = true;
            try {
                this.onError.accept(th);
                i = 1;
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                ConditionalObserver conditionalObserver = this.downstream;
                Throwable[] thArr = new Throwable[]{th, th2};
                conditionalObserver.onError(new CompositeException(thArr));
                i = 0;
            }
            if (i != 0) {
                this.downstream.onError(th);
            }
            try {
                this.onAfterTerminate.run();
            } catch (Throwable th3) {
                Exceptions.throwIfFatal(th3);
                RxJavaPlugins.onError(th3);
            }
        }

        @Override
        public final void onComplete() {
            // As in DoOnEachObserver, done is set only after the completion callback succeeds.
            if (!this.done) {
                try {
                    this.onComplete.run();
                } catch (Throwable th2) {
                    fail(th2);
                    return;
                }
                this.done = true;
                this.downstream.onComplete();
                try {
                    this.onAfterTerminate.run();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    RxJavaPlugins.onError(th);
                }
            }
        }

        @Override
        public final int requestFusion(int i) {
            return transitiveRequestFusion(i);
        }

        @Override
        public final T poll() throws Exception {
            Object poll;
            try {
                poll = this.queue.poll();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                try {
                    this.onError.accept(th);
                } catch (Throwable th2) {
                    Throwable[] thArr = new Throwable[]{th, th2};
                    throw new CompositeException(thArr);
                }
                throw ExceptionHelper.wrapOrThrow(th);
            }
            if (poll != null) {
                try {
                    this.onNext.accept((T) poll);
                } catch (Throwable th) {
                    try {
                        Exceptions.throwIfFatal(th);
                        try {
                            this.onError.accept(th);
                        } catch (Throwable th2) {
                            throw new CompositeException(th, th2);
                        }
                        throw ExceptionHelper.wrapOrThrow(th);
                    } finally {
                        this.onAfterTerminate.run();
                    }
                }
                this.onAfterTerminate.run();
            } else if (this.sourceMode == 1) {
                this.onComplete.run();
                this.onAfterTerminate.run();
            }
            return (T) poll;
        }
    }

    public DoOnEachObservable(ObservableSource<T> observableSource, Consumer<? super T> consumer, Consumer<? super Throwable> consumer2, Action action, Action action2) {
        super(observableSource);
        this.onNext = consumer;
        this.onError = consumer2;
        this.onComplete = action;
        this.onAfterTerminate = action2;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Choosing the conditional wrapper keeps tryOnNext available end to end, so the
        // downstream's per-item accept or reject answer is preserved.
        if (observer instanceof ConditionalObserver) {
            this.source.subscribe(new DoOnEachConditionalObserver((ConditionalObserver) observer, this.onNext, this.onError, this.onComplete, this.onAfterTerminate));
        } else {
            this.source.subscribe(new DoOnEachObserver(observer, this.onNext, this.onError, this.onComplete, this.onAfterTerminate));
        }
    }
}
