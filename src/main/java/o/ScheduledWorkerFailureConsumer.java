/*
 * Consumer that ignores the value it receives and reports a failure for its stored ScheduledWorker
 * through the static handleFailure.
 */
package o;

public final class ScheduledWorkerFailureConsumer implements ObjectConsumer {
    private ScheduledWorker scheduledExecutor;

    public ScheduledWorkerFailureConsumer(ScheduledWorker scheduledExecutor) {
        this.scheduledExecutor = scheduledExecutor;
    }

    @Override
    public final void accept(Object obj) {
        ScheduledWorker.handleFailure(this.scheduledExecutor);
    }
}
