/*
 * Threading helpers built on java.util.concurrent and an Android Handler. A thread factory makes
 * threads that set their own process priority before running. A blocking call waits a bounded time
 * for a task submitted to an executor. A runnable computes a value and delivers it to a consumer
 * through a Handler.
 */
package o;

import android.os.Handler;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class ExecutorUtils {

    /**
     * Every thread this factory creates gets the same name and priority that were given to the
     * factory.
     */
    static final class PriorityThreadFactory implements ThreadFactory {
        static final class PriorityThread extends Thread {
            private final int priority;

            PriorityThread(Runnable runnable, String str, int i) {
                super(runnable, str);
                this.priority = i;
            }

            @Override // java.lang.Thread, java.lang.Runnable
            public final void run() {
                // The priority is set inside run because Process.setThreadPriority with no thread
                // id affects the calling thread, so it has to execute on the new thread itself.
                android.os.Process.setThreadPriority(this.priority);
                super.run();
            }
        }

        PriorityThreadFactory(String str, int i) {
            this.name = str;
            this.priority = i;
        }

        private String name;
        private int priority;

        @Override // java.util.concurrent.ThreadFactory
        public final Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, this.name, this.priority);
        }
    }

    /**
     * Waits at most i milliseconds. A task failure reaches the caller as a RuntimeException
     * wrapping the ExecutionException. A timeout is reported as an InterruptedException with the
     * message timeout, so callers see one exception type for both interruption and expiry.
     */
    static <T> T runWithTimeout(ExecutorService executorService, Callable<T> callable, int i) throws InterruptedException {
        Future<T> submit = executorService.submit(callable);
        try {
            return submit.get(i, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e2) {
            throw e2;
        } catch (TimeoutException unused) {
            throw new InterruptedException("timeout");
        }
    }

    static final class CallbackRunnable<T> implements Runnable {
        private Callable<T> callable;
        private Consumer<T> consumer;
        private Handler handler;

        CallbackRunnable(Handler handler, Callable<T> callable, Consumer<T> consumer) {
            this.callable = callable;
            this.consumer = consumer;
            this.handler = handler;
        }

        @Override // java.lang.Runnable
        public final void run() {
            T obj = null;
            // Any exception from the callable is swallowed and obj stays null, so on failure the
            // consumer receives null.
            try {
                obj = this.callable.call();
            } catch (Exception unused) {
            }
            final Consumer<T> target = this.consumer;
            final T result = obj;
            // The consumer runs on the Handler's thread, not on the thread that executes this
            // runnable.
            this.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    target.accept(result);
                }
            });
        }
    }
}
