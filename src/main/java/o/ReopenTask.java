/*
 * Carries out a deferred reopen of a device connection. It does nothing if the pending reopen was
 * cancelled. Otherwise it requires the connection to still be REOPENING and calls openForced or
 * open depending on the listener's shouldForceOpen.
 */
package o;

public final class ReopenTask implements Runnable {
    public final DeviceConnection.StateListener.PendingReopen pendingReopen;

    public ReopenTask(DeviceConnection.StateListener.PendingReopen pendingReopen) {
        this.pendingReopen = pendingReopen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.pendingReopen.cancelled) {
            if (!(this.pendingReopen.listener.connection.state == DeviceConnection.State.REOPENING)) {
                // A non-cancelled task that finds any state other than REOPENING throws instead of
                // opening.
                throw new IllegalStateException((String) null);
            } else if (this.pendingReopen.listener.shouldForceOpen()) {
                this.pendingReopen.listener.connection.openForced(true);
            } else {
                this.pendingReopen.listener.connection.open(true);
            }
        }
    }
}
