/*
 * Singleton rejection handler: a task that a ThreadPoolExecutor rejects is neither run nor retried
 * here; only RejectionReporter.report is called, without the task or the pool.
 */
package o;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {
    public static final RejectedTaskHandler INSTANCE = new RejectedTaskHandler();

    private RejectedTaskHandler() {
    }

    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        RejectionReporter.report();
    }
}
