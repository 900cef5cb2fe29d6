package o;

/**
 * Error callback that passes any failure on to the owner's handleFailure.
 */
public final class ExecutorShutdownConsumer implements ValueConsumer {

    private ExecutorOwner executor;

    public ExecutorShutdownConsumer(ExecutorOwner executor) {
        this.executor = executor;
    }

    // The received error is not inspected; the owner handles the failure itself.
    @Override
    public void accept(final Object throwable) {
        ExecutorOwner.handleFailure(executor);
    }
}
