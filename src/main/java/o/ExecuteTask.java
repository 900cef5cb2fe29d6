/*
 * Hands work to an executor instead of running it: run wraps the stored amount, callback and
 * timestamp in a new animateThumbToCheckedState and submits it, so the work runs on the executor's
 * thread.
 */
package o;

import java.util.concurrent.Executor;

public final class ExecuteTask implements Runnable {
    public final setTotalAmount amount;
    public final onViewDetachedFromWindow.write callback;
    public final Executor executor;
    public final long timestamp;

    @Override
    public final void run() {
        this.executor.execute(new animateThumbToCheckedState(this.amount, this.callback, this.timestamp));
    }

    public ExecuteTask(Executor executor, setTotalAmount amount, onViewDetachedFromWindow.write callback, long timestamp) {
        this.executor = executor;
        this.amount = amount;
        this.callback = callback;
        this.timestamp = timestamp;
    }
}
