/*
 * Hands one connectivity value, fixed at construction, to a broadcast strategy's listener when
 * run; StateRefreshTask posts it through MainThread after a change.
 */
package o;

final class ConnectivityNotifier implements Runnable {
    private NetworkMonitor.BroadcastStrategy strategy;
    private boolean connected;

    ConnectivityNotifier(NetworkMonitor.BroadcastStrategy strategy, boolean connected) {
        this.strategy = strategy;
        this.connected = connected;
    }

    @Override
    public final void run() {
        strategy.listener.onConnectionChanged(connected);
    }
}
