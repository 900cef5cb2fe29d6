/*
 * Runs queued tasks in first-in order until the queue empties, paused is set or enabled is
 * cleared, checking these before each task.
 */
package app;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;

public final class RunnableQueue {
    private final Queue<Runnable> queue = new ArrayDeque();
    private boolean running;
    public boolean enabled = true;
    public boolean paused;

    public final void drain() {
        // A drain called from inside a running task returns at once; the outer loop then picks up
        // anything that task queued.
        if (this.running) {
            return;
        }
        try {
            this.running = true;
            while (!((Collection) this.queue).isEmpty() && (!this.paused && this.enabled)) {
                Runnable runnable = this.queue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            // Reset in finally so a task that throws does not block later drains; tasks not yet
            // run stay queued.
            this.running = false;
        }
    }
}
