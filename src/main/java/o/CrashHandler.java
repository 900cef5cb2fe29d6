package o;

import com.microsoft.appcenter.crashes.Crashes;

/**
 * Ordering matters: the crash is saved before delegating, because both the default handler and the
 * kill branch end the process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public boolean handled = false;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {

        // Saved first so the report exists even if the handler below never returns.
        Crashes.getInstance().saveUncaughtException(thread, e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }

    }

    /**
     * Becomes the process's handler of uncaught exceptions. The handler before it is kept, to hand
     * each crash on to; with {@code handled} set none is kept, and a crash ends the process.
     */
    public final void register() {
        defaultHandler = handled ? null : Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
}
