/*
 * A one-shot task that holds either a result or an exception, with all state guarded by one lock.
 * The set methods complete it and return false if it is already complete, while the force methods
 * throw instead. Every path then flushes the listener queue outside the lock. A listener added
 * later is queued and flushed at once if the task is already complete, so it still runs. Reading
 * the result before completion throws, and a stored exception is rethrown wrapped.
 */
package o;

import com.google.android.play.core.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class TerminalTask<ResultT> extends BaseTask<ResultT> {
    /**
     * Guards complete, result and exception, and every read or write of them takes this lock.
     */
    private final Object lock = new Object();

    private final ListenerQueue notifier = new ListenerQueue();

    /**
     * Only ever set to true, and it decides whether the setters succeed or refuse.
     */
    private boolean complete;

    private Object result;
    private Exception exception;

    // Flushes the queued listeners only once the task has completed.
    private final void notifyCompletion() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        // The flush runs after the lock is released. A listener added before completion waits for
        // the completing setter's own flush.
        this.notifier.flush(this);
    }

    @Override
    public final ResultT getResult() {
        Object object;
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            Exception exception;
            // A stored exception takes precedence: the failure is rethrown wrapped in
            // RuntimeExecutionException instead of returning the result.
            if ((exception = this.exception) != null) {
                throw new RuntimeExecutionException(exception);
            }
            object = this.result;
        }
        return (ResultT)object;
    }

    @Override
    public final BaseTask<ResultT> addOnCompleteListener(CompleteListener<ResultT> completeListener) {
        // Listeners added without an executor run on the shared default executor.
        Executor executor = ListenerExecutors.DEFAULT;
        this.notifier.add(new CompleteListenerEntry(executor, completeListener));
        this.notifyCompletion();
        return this;
    }

    @Override
    public final BaseTask<ResultT> addOnSuccessListener(SuccessListener<? super ResultT> successListener) {
        return this.addOnSuccessListener(ListenerExecutors.DEFAULT, successListener);
    }

    public final boolean setException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            // Marking the task complete under the lock lets only one completion win, and later
            // callers return false.
            this.complete = true;
            this.exception = exception;
        }
        this.notifier.flush(this);
        return true;
    }

    public final boolean setResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
        }
        this.notifier.flush(this);
        return true;
    }

    /**
     * Unlike setResult, a second completion here is treated as an error and throws.
     */
    public final void forceResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
        }
        this.notifier.flush(this);
    }

    @Override
    public final BaseTask<ResultT> addOnFailureListener(FailureListener failureListener) {
        return this.addOnFailureListener(ListenerExecutors.DEFAULT, failureListener);
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // A task completed with setResult(null) still counts as successful, because only the
            // exception is checked.
            return this.complete && this.exception == null;
        }
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            // Returns null both while the task is pending and after a successful completion.
            exception = this.exception;
        }
        return exception;
    }

    public final void forceException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = exception;
        }
        this.notifier.flush(this);
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    @Override
    public final BaseTask<ResultT> addOnFailureListener(Executor executor, FailureListener failureListener) {
        this.notifier.add(new FailureListenerEntry(executor, failureListener));
        this.notifyCompletion();
        return this;
    }

    @Override
    public final BaseTask<ResultT> addOnSuccessListener(Executor executor, SuccessListener<? super ResultT> successListener) {
        this.notifier.add(new SuccessListenerEntry(executor, successListener));
        this.notifyCompletion();
        return this;
    }

    /**
     * The constructor is package-private, so only code in this package creates tasks.
     */
    TerminalTask() {}
}
