/*
 * Runs as a suspendable task that detaches the tracker from its current delegate. When resumed, it
 * rethrows any failure result; otherwise it calls the delegate's IconCompatParcelizer method if a
 * delegate is set, clears the field, and returns Unit. invoke first builds a fresh task through
 * create, bound to the same tracker and the given continuation, and runs execute on that copy at
 * once, so each invocation works on its own task object.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewRequestTracker$DisposeTask extends SuspendTask implements Function2 {
    private int state;
    private ViewRequestTracker tracker;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewRequestTracker$DisposeTask) create((TaskScope) scope, (TaskContinuation<?>) continuation)).execute(Unit.INSTANCE);
    }

    public ViewRequestTracker$DisposeTask(ViewRequestTracker tracker, TaskContinuation<? super ViewRequestTracker$DisposeTask> continuation) {
        super(2, (TaskContinuation) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object execute(Object result) {
        try {
            SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
            // A failed resume result carries its error, and throwing it here ends the task before
            // the delegate is touched.
            if (result instanceof TaskResult.Failure) {
                throw ((TaskResult.Failure) result).error;
            }
            ViewRequestTracker owner = this.tracker;
            coil.request.RequestDelegate delegate = owner.currentDelegate;
            if (delegate != null) {
                delegate.IconCompatParcelizer();
            }
            // The field is cleared even when no delegate was set, so after this task the tracker
            // holds no delegate.
            owner.currentDelegate = null;
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
        // The new task keeps this task's tracker; the value argument is ignored.
        return (TaskContinuation) new ViewRequestTracker$DisposeTask(this.tracker, (TaskContinuation) continuation);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
