/*
 * Runnable that hands its key and callback to the controller's worker. Any exception goes to the
 * controller's onError, and the callback's onComplete is always called afterwards, on success or
 * failure.
 */
package o;

public final class AccountBalance implements Runnable {
    private TaskController controller;
    private String key;
    private TaskCallback callback;
    public AccountBalance(TaskController controller, String key, TaskCallback callback) {
        this.controller = controller;
        this.key = key;
        this.callback = callback;
    }


    @Override
    public final void run() {
        TaskController taskController = controller;
        String s = key;
        TaskCallback type = callback;
        try {
            taskController.worker.execute(s, type);
        } catch (Exception e) {
            taskController.onError(e);
        } finally {
            type.onComplete();
        }
    }
}
