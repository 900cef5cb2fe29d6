/*
 * Runnable that executes its GuardedTask's action and hands any thrown Exception to the task's
 * onFailure; Errors are not caught.
 */
package o;

public final class ServerJwtKt implements Runnable {
    private GuardedTask task;

    public ServerJwtKt(GuardedTask task) {
        this.task = task;
    }

    public final void run() {
        GuardedTask guardedTask = this.task;
        try {
            guardedTask.action.execute();
        } catch (Exception e) {
            guardedTask.onFailure(e);
        }
    }
}
