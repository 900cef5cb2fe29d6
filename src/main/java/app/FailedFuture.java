/*
 * Future that is already settled with a failure. Each get overload throws an ExecutionException
 * wrapping the cause given at construction, cancel always refuses, and isDone reports true from
 * the start.
 */
package app;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FailedFuture<T> implements Future<T> {
    private final Throwable failure;

    public FailedFuture(Throwable cause) {
        failure = cause;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final T get() throws ExecutionException {
        throw new ExecutionException(failure);
    }

    @Override
    public final T get(long timeout, TimeUnit timeUnit) throws ExecutionException {
        throw new ExecutionException(failure);
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }
}
