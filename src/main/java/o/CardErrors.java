/*
 * Runnable that sets the priority of the thread running it from the given settings and then runs
 * the wrapped Runnable.
 */
package o;

public final class CardErrors
implements Runnable {
    private ContinuePaymentAccountEnrollment.ThreadSettings priority;
    private Runnable delegate;

    public CardErrors(ContinuePaymentAccountEnrollment.ThreadSettings settings, Runnable runnable) {
        this.priority = settings;
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        ContinuePaymentAccountEnrollment.ThreadSettings settings = this.priority;
        Runnable runnable = this.delegate;
        try {
            // Any failure here, including null settings, is swallowed, so the delegate always
            // runs.
            android.os.Process.setThreadPriority(settings.threadPriority);
        }
        catch (Throwable throwable) {}
        runnable.run();
    }
}
