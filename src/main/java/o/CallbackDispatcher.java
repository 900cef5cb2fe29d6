/*
 * Passes each completed task that is not canceled to the callback by running a CallbackRunnable on
 * the executor. Nothing is queued when the callback is null.
 */
package o;

final class CallbackDispatcher implements CompletionListener {
    final Object lock = new Object();
    private final java.util.concurrent.Executor executor;
    final TaskCallback callback;

    @Override
    public final void onComplete(PendingTask task) {
        if (!task.isCanceled()) {
            // The callback is checked for null under the lock, but the runnable is queued outside
            // it.
            synchronized (this.lock) {
                if (this.callback == null) {
                    return;
                }
            }
            this.executor.execute(new CallbackRunnable(this, task));
        }
    }
    public CallbackDispatcher(java.util.concurrent.Executor executor, TaskCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
