/*
 * Runs a ReadTask's reader on whatever thread executes it and routes any Exception to the task's
 * onError instead of letting it leave run.
 */
package app;

public final class ReadRunnable implements Runnable {
    private ReadTask task;

    @Override
    public final void run() {
        try {
            this.task.reader.read();
        } catch (Exception e) {
            this.task.onError(e);
        }
    }

    public ReadRunnable(ReadTask readTask) {
        this.task = readTask;
    }
}
