/*
 * Runs submitted commands on the Android main thread by posting each one to a main-looper Handler.
 */
package o;

import android.os.Handler;
import android.os.Looper;

final class MainThreadExecutor implements java.util.concurrent.Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
