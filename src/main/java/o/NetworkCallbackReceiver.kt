/*
 * Reacts to ConnectivityManager network changes. On both gain and loss of a network it notifies
 * the SessionHost and logs the event. It then refreshes ConnectivityReceiver's state and notifies
 * its listeners.
 */
package o

import android.net.ConnectivityManager
import android.net.Network
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver

class NetworkCallbackReceiver internal constructor(private val text: SessionHost) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        SessionHost.onNetworkChanged(text)
        AppLog.log("Network connection available")
        ConnectivityReceiver.Companion.updateState()
        ConnectivityReceiver.Companion.notifyListeners()
    }

    override fun onLost(network: Network) {
        // Apart from the log text, this runs the same steps in the same order as onAvailable.
        SessionHost.onNetworkChanged(text)
        AppLog.log("Network connection lost")
        ConnectivityReceiver.Companion.updateState()
        ConnectivityReceiver.Companion.notifyListeners()
    }
}
