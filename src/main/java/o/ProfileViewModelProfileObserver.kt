package o

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import core.AppContextHolder

/**
 * Watches the network while anyone listens and tells the listeners when a connection is available.
 */
class ProfileViewModelProfileObserver : ConnectivityManager.NetworkCallback() {

    private var registeredWith: ConnectivityManager? = null

    /** Starts watching when the first listener arrives and stops when the last one leaves. */
    fun onListenersChanged() {
        if (listeners.isNotEmpty() && registeredWith == null) {
            val context = AppContextHolder.instance?.contextProvider?.getContext() ?: return
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.registerDefaultNetworkCallback(this)
            registeredWith = manager
        } else if (listeners.isEmpty() && registeredWith != null) {
            registeredWith!!.unregisterNetworkCallback(this)
            registeredWith = null
        }
    }

    override fun onAvailable(network: Network) {
        val current = synchronized(this) { ArrayList(listeners) }
        current.forEach { it.onConnectionRestored() }
    }

    companion object {
        @JvmField
        val instance = ProfileViewModelProfileObserver()

        @JvmField
        val listeners: MutableList<AppRelease> = ArrayList()
    }
}
