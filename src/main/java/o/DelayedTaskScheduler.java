package o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** (The pump-unlock presenter names it MessageCenterModel; o/MessageCenterModel.kt is another class of that name.)
 * Posts delayed work on the main thread and keeps what is still pending, so a caller can take it back. */
public class DelayedTaskScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Runnable> pendingTasks = new ArrayList<>();

    public void postDelayed(Runnable task, long delayMillis) {
        // The task itself is posted, so handler.removeCallbacks(task) takes it back.
        pendingTasks.add(task);
        handler.postDelayed(task, delayMillis);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(task);
            }
        }, delayMillis);
    }
}
