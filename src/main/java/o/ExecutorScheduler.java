/*
 * Runs tasks for a TaskScheduler.Worker on a ScheduledExecutorService. Each runnable is wrapped by
 * EligibilityLimiter.wrapRunnable, put in a ScheduledTask, and submitted either at once or after
 * the delay. After dispose, schedule returns NoOpDisposable.INSTANCE and the executor has been
 * stopped with shutdownNow. If the executor refuses a task, the error is reported and the task is
 * still returned.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorScheduler extends TaskScheduler.Worker {
    public ScheduledExecutorService executor;

    public volatile boolean disposed;

    @Override 
    public final DisposableResource schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (this.disposed) {
            return NoOpDisposable.INSTANCE;
        }
        return scheduleActual(runnable, delay, timeUnit, null);
    }

    @Override 
    public final void dispose() {
        // Repeated dispose calls from one thread call shutdownNow only once.
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }

    private ScheduledTask scheduleActual(Runnable runnable, long delay, TimeUnit timeUnit, ProgressbarDetails progressbarDetails) {
        Runnable decoratedRunnable = EligibilityLimiter.wrapRunnable(runnable);
        ScheduledTask task = new ScheduledTask(decoratedRunnable, progressbarDetails);
        // A ProgressbarDetails that is not open returns the task unsubmitted; schedule always
        // passes null, so calls from schedule never take this branch.
        if (progressbarDetails != null) {
            if (!progressbarDetails.isOpen()) {
                return task;
            }
        }
        try {
            // A delay of zero or less submits immediately; a delay of 500 with MILLISECONDS
            // schedules the task 500 ms later.
            Future future = delay <= 0 ? this.executor.submit((Callable) task) : this.executor.schedule((Callable) task, delay, timeUnit);
            // Publish the future unless the task already finished or was cancelled meanwhile
            do {
                Object state = task.get(1);
                if (state == ScheduledTask.FINISHED) {
                    break;
                }
                // If the task was cancelled before its future could be stored, that cancel is
                // applied to the future itself, interrupting only for CANCEL_INTERRUPT.
                if (state == ScheduledTask.CANCEL_NO_INTERRUPT) {
                    future.cancel(false);
                    break;
                } else if (state == ScheduledTask.CANCEL_INTERRUPT) {
                    future.cancel(true);
                    break;
                }
            } while (!task.compareAndSet(1, state, future));
        } catch (RejectedExecutionException e) {
            EligibilityLimiter.reportError(e);
        }
        return task;
    }
}
