/*
 * Delivers a finished task's outcome to its listeners when run. A non-null value goes to every
 * success listener; otherwise the stored exception goes to every failure listener, or a warning is
 * logged if there are none. Nothing happens while the task has no result.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConversationResultDispatcher implements Runnable {
    private ResultTask target;

    public ConversationResultDispatcher(ResultTask task) {
        this.target = task;
    }

    @Override
    public final void run() {
        ResultTask task = this.target;
        TaskResult result = task.result;
        if (result != null) {
            if (result.value != null) {
                Object obj = result.value;
                synchronized (task) {
                    // The list is copied under the task's lock, so a callback that adds or removes
                    // listeners does not disturb this loop.
                    Iterator it = new ArrayList(task.successListeners).iterator();
                    while (it.hasNext()) {
                        ((ResultListener) it.next()).onResult(obj);
                    }
                }
                return;
            }
            Throwable error = result.exception;
            synchronized (task) {
                List arrayList = new ArrayList(task.failureListeners);
                if (!arrayList.isEmpty()) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        ((ResultListener) it2.next()).onResult(error);
                    }
                    return;
                }
                LogUtil.warning("Lottie encountered an error but no failure listener was added:", error);
            }
        }
    }
}
