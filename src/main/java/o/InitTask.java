/*
 * Coroutine body that queues CameraX setup on the manager's executor and returns at once.
 */
package o;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executor;

public final class InitTask implements Coroutines.Body {
    public final CameraXManager manager;
    public final Context context;

    public InitTask(CameraXManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final Object invoke(Coroutines.Continuation continuation) {
        CameraXManager manager = this.manager;
        Context context = this.context;
        Executor executor = manager.executor;
        // The start time is taken here, before the task is queued, and passed to InitRunnable.
        long startTime = SystemClock.elapsedRealtime();
        executor.execute(new InitRunnable(manager, context, executor, continuation, startTime));
        // Returns a fixed label at once; the continuation goes to InitRunnable and is not resumed
        // here.
        return "CameraX initInternal";
    }
}
