/*
 * Passes each location to a QffVerificationResponse on the given executor instead of the calling
 * thread. The null check on the listener runs under the lock here, and the posted task repeats it
 * under the same lock.
 */
package o;

import java.util.concurrent.Executor;

final class ReceiptAcceptanceLocation implements ReceiptAcceptanceListener {
    final QffVerificationResponse listener;
    private final Executor executor;
    final Object lock = new Object();

    public ReceiptAcceptanceLocation(Executor executor, QffVerificationResponse qffVerificationResponse) {
        this.executor = executor;
        this.listener = qffVerificationResponse;
    }

    @Override
    public final void onLocation(AcceptanceLocation location) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The task is posted outside the lock, so it checks the listener again itself when it
        // runs.
        this.executor.execute(new ReceiptAcceptancePartner(this, location));
    }
}
