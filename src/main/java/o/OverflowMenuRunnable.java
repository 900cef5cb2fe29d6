/*
 * Runnable that, when run, passes its stored result to the holder's callback; the callback is read
 * from the holder at run time, not at construction.
 */
package o;

public final class OverflowMenuRunnable implements Runnable {
    public final CallbackHolder holder;
    public final CallbackResult result;

    @Override
    public final void run() {
        CallbackHolder holder = this.holder;
        CallbackResult result = this.result;
        holder.callback.onResult(result);
    }

    public OverflowMenuRunnable(CallbackHolder holder, CallbackResult result) {
        this.holder = holder;
        this.result = result;
    }
}
