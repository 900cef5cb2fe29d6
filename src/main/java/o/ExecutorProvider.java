/*
 * Supplies two executors. One posts runnables to the Android main thread through a Handler, and
 * the other is a BackgroundTaskExecutor wrapping the executor passed in; executeInBackground
 * delegates to that wrapper.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements TaskExecutors {
    private final Executor mainThreadExecutor;
    /**
     * The handler is bound to the main looper, so runnables posted through it run on the UI thread
     * whatever thread calls execute.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BackgroundTaskExecutor backgroundExecutor;

    public ExecutorProvider(Executor executor) {
        this.mainThreadExecutor = new Executor() {
            @Override
            public final void execute(Runnable runnable) {
                Handler handler;
                handler = ExecutorProvider.this.mainHandler;
                // post queues the runnable, so it never runs inline, even when the caller is
                // already on the main thread.
                handler.post(runnable);
            }
        };
        this.backgroundExecutor = new BackgroundTaskExecutor(executor);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public final void executeInBackground(Runnable runnable) {
        this.backgroundExecutor.execute(runnable);
    }

    @Override
    public final BackgroundTaskExecutor getBackgroundExecutor() {
        return this.backgroundExecutor;
    }
}
