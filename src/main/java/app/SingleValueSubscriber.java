/*
 * Subscription that delivers one value followed by completion to a downstream ValueSubscriber,
 * once both offer and request have happened, in either order. The int state held by the superclass
 * is changed with compareAndSet so that a racing offer and request let only one of them emit.
 * Cancel sets state 4 and drops the value. In fused mode, offer stores the value for poll and
 * still signals onNext and onComplete.
 */
package app;

// State values: 1 value present, 2 requested, 3 delivered, 4 cancelled; 8, 16 and 32 track fused mode.
public class SingleValueSubscriber<T> extends IntStateSubscription<T> {
    public final ValueSubscriber<? super T> downstream;
    public T value;

    @Override // app.IntStateSubscription
    public final T poll() {
        // The value can be taken only once: state 16 moves to 32, and later polls return null.
        if (get() == 16) {
            lazySet(32);
            T t = this.value;
            this.value = null;
            return t;
        }
        return null;
    }

    @Override // app.IntStateSubscription
    public final int requestFusion(int i) {
        // Only a mode with bit 2 is granted: asking for 3 returns 2 and enters state 8, while
        // asking for 1 returns 0.
        if ((i & 2) == 0) {
            return 0;
        }
        lazySet(8);
        return 2;
    }

    @Override // app.IntStateSubscription
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override // app.IntStateSubscription
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override // app.IntStateSubscription
    public final void request(long j) {
        if (AllOffers.isValidRequest(j)) {
            // Loops until it either records the request by moving state 0 to 2 or finds a value
            // parked by offer.
            do {
                int i = get();
                // Any state other than 0 or 1 means a request was already recorded, the value was
                // emitted, fusion is on or the subscription was cancelled, so nothing happens.
                if ((i & -2) != 0) {
                    return;
                }
                if (i == 1) {
                    if (compareAndSet(1, 3)) {
                        T t = this.value;
                        if (t != null) {
                            this.value = null;
                            ValueSubscriber<? super T> subscriber = this.downstream;
                            subscriber.onNext(t);
                            // A downstream that cancels inside onNext does not also get
                            // onComplete.
                            if (get() != 4) {
                                subscriber.onComplete();
                            }
                        }
                    }
                    return;
                }
            } while (!compareAndSet(0, 2));
        }
    }

    public final void offer(T t) {
        int i = get();
        do {
            if (i == 8) {
                this.value = t;
                lazySet(16);
                ValueSubscriber<? super T> subscriber = this.downstream;
                subscriber.onNext(t);
                if (get() != 4) {
                    subscriber.onComplete();
                }
                return;
            }
            // (i & -3) != 0 holds for any state except 0 and 2, so an offer after emission or
            // after cancel is ignored.
            if ((i & -3) != 0) {
                return;
            }
            if (i == 2) {
                lazySet(3);
                ValueSubscriber<? super T> subscriber2 = this.downstream;
                subscriber2.onNext(t);
                if (get() != 4) {
                    subscriber2.onComplete();
                }
                return;
            }
            // With no request yet, the value is parked and state 0 moves to 1 so that request can
            // emit it. If the compareAndSet fails, the loop rereads the state, and a cancel in
            // between drops the value.
            this.value = t;
            if (compareAndSet(0, 1)) {
                return;
            }
            i = get();
        } while (i != 4);
        this.value = null;
    }

    @Override // app.IntStateSubscription
    public void cancel() {
        set(4);
        this.value = null;
    }

    public SingleValueSubscriber(ValueSubscriber<? super T> subscriber) {
        this.downstream = subscriber;
    }
}
