/*
 * Re-queries connectivity for a broadcast strategy, stores it in available and, only when the
 * value flips, posts a ConnectivityNotifier carrying it.
 */
package o;

import android.util.Log;

public final class StateRefreshTask implements Runnable {
    private NetworkMonitor.BroadcastStrategy strategy;

    public StateRefreshTask(NetworkMonitor.BroadcastStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        boolean wasAvailable = strategy.available;
        strategy.available = strategy.queryConnected();
        // Equal values end here, so repeated broadcasts with unchanged state notify nobody.
        if (wasAvailable == strategy.available) {
            return;
        }
        if (Log.isLoggable("ConnectivityMonitor", 3)) {
            boolean available = strategy.available;
        }
        MainThread.post(new ConnectivityNotifier(strategy, strategy.available));
    }
}
