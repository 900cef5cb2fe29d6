/*
 * Holds a single result for one downstream getExecutingFlowRule and tracks progress in the int
 * state inherited from setMaxValue. The state is 8 after the downstream requests mode bit 2, 16
 * while a value waits for poll, 32 once that value is taken or cleared, 2 after direct delivery or
 * an error, and 4 after IconCompatParcelizer(). emit and fail act only while none of bits 2, 4, 16
 * or 32 (mask 54) is set, so at most one result goes out.
 */
package o;

public class ResultSubscriber<T> extends setMaxValue<T> {
    private T pending;
    public final getExecutingFlowRule<? super T> downstream;

    public ResultSubscriber(getExecutingFlowRule<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final int IconCompatParcelizer(int i) {
        if ((i & 2) == 0) {
            return 0;
        }
        lazySet(8);
        return 2;
    }

    public final void emit(T t) {
        int state = get();
        if ((state & 54) == 0) {
            getExecutingFlowRule<? super T> observer = this.downstream;
            // In state 8 the value is parked, and the downstream receives null as its cue to call
            // poll.
            if (state == 8) {
                this.pending = t;
                lazySet(16);
                observer.RemoteActionCompatParcelizer(null);
            } else {
                lazySet(2);
                observer.RemoteActionCompatParcelizer(t);
            }
            // A downstream that moved the state to 4 during the callback gets no I_ call.
            if (get() != 4) {
                observer.I_();
            }
        }
    }

    public final void fail(Throwable error) {
        if ((get() & 54) != 0) {
            setRewardsList.IconCompatParcelizer(error);
            return;
        }
        lazySet(2);
        this.downstream.MediaBrowserCompat$CustomActionResultReceiver(error);
    }

    @Override
    public final T poll() throws Exception {
        if (get() != 16) {
            return null;
        }
        T t = this.pending;
        this.pending = null;
        lazySet(32);
        return t;
    }

    @Override
    public final boolean RemoteActionCompatParcelizer() {
        return get() != 16;
    }

    @Override
    public final void read() {
        lazySet(32);
        this.pending = null;
    }

    @Override
    public void IconCompatParcelizer() {
        set(4);
        this.pending = null;
    }

    @Override
    public final boolean write() {
        return get() == 4;
    }
}
