/*
 * Adapts a callback listener into a one-shot Future: onSuccess or onException stores the outcome,
 * sets completed and releases the latch, and get blocks on that latch until then. Any number of
 * get calls can follow, each rereading the stored outcome.
 */
package o;

import org.forgerock.android.auth.FRListener;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BlockingFuture<T> implements FRListener<T>, Future<T> {
    private T result;
    private CountDownLatch latch = new CountDownLatch(1);
    private Exception failure;
    private boolean completed;

    public BlockingFuture() {
        completed = false;
    }

    @Override
    public final boolean cancel(boolean z) {
        // Cancellation is not supported; isCancelled matches by always reporting false.
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return completed;
    }

    @Override
    public final T get() throws ExecutionException, InterruptedException {
        if (!completed) {
            latch.await();
        }
        // A stored failure wins over a result, so get throws ExecutionException whenever
        // onException has run.
        if (failure == null) {
            return result;
        }
        throw new ExecutionException(failure);
    }

    @Override
    public final T get(long j, TimeUnit timeUnit)
            throws ExecutionException, InterruptedException, TimeoutException {
        // When already completed the wait is skipped; otherwise await returning false after the
        // given time becomes a TimeoutException.
        if (!completed && !latch.await(j, timeUnit)) {
            throw new TimeoutException("Timeout waiting for result");
        } else if (failure == null) {
            return result;
        } else {
            throw new ExecutionException(failure);
        }
    }

    @Override
    public final void onSuccess(T t) {
        result = t;
        completed = true;
        latch.countDown();
    }

    @Override
    public final void onException(Exception exc) {
        failure = exc;
        completed = true;
        latch.countDown();
    }
}
