/*
 * Tracks whether any network has capability 12 and pushes the answer to a component11.read
 * listener. The constructor registers a ConnectivityManager callback at once, so events can start
 * as soon as it is registered. Both onAvailable and onLost go through checkAvailability, which
 * recomputes the answer over all networks and reports it on every event, even when it has not
 * changed. read() answers the same question on demand, and IconCompatParcelizer() stops the
 * callbacks.
 */
package o;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

final class NetworkCallbackMonitor implements component11 {
    private final ConnectivityManager connectivityManager;
    private final component11.read listener;
    private final ConnectivityManager.NetworkCallback networkCallback;

    public NetworkCallbackMonitor(ConnectivityManager connectivityManager, component11.read listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        final NetworkCallbackMonitor networkListener = this;
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public final void onAvailable(Network network) {
                NetworkCallbackMonitor.checkAvailability(networkListener, network, true);
            }

            @Override
            public final void onLost(Network network) {
                NetworkCallbackMonitor.checkAvailability(networkListener, network, false);
            }
        };
        // Stored before registration so that IconCompatParcelizer unregisters the very instance
        // that was registered.
        this.networkCallback = networkCallback;
        // The request names only capability 12, so callbacks arrive only for networks matching it.
        NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(12).build();
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    @Override
    public final boolean read() {
        // Stops at the first network reporting capability 12. A network whose capabilities come
        // back null counts as lacking it, and an empty network list gives false.
        for (Network network : this.connectivityManager.getAllNetworks()) {
            boolean hasInternet = false;
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                hasInternet = networkCapabilities.hasCapability(12);
            }
            if (hasInternet) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void IconCompatParcelizer() {
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }

    // The changed network takes the given state; every other network is checked for internet capability.
    public static final void checkAvailability(NetworkCallbackMonitor monitor, Network network, boolean isValidated) {
        boolean anyConnected = false;
        for (Network candidate : monitor.connectivityManager.getAllNetworks()) {
            boolean connected;
            // The reported network takes the callback's value instead of a fresh query. For
            // example, on onLost for A, if B lacks capability 12 the listener gets false; if B has
            // it, the loop breaks at B and reports true.
            if (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(candidate, network)) {
                connected = isValidated;
            } else {
                NetworkCapabilities networkCapabilities = monitor.connectivityManager.getNetworkCapabilities(candidate);
                connected = networkCapabilities != null && networkCapabilities.hasCapability(12);
            }
            if (connected) {
                anyConnected = true;
                break;
            }
        }
        monitor.listener.write(anyConnected);
    }
}
