/*
 * Captures a receiver, an int code and a payload so that run can later call read(code, payload) on
 * the receiver's read field.
 */
package o;

public final class CallbackRunnable implements Runnable {
    public final int code;
    public final Object payload;
    public final NetworkStateTracker$NetworkStateBroadcastReceiver receiver;

    public CallbackRunnable(NetworkStateTracker$NetworkStateBroadcastReceiver receiver, int code, Object payload) {
        this.receiver = receiver;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.receiver.read.read(this.code, this.payload);
    }
}
