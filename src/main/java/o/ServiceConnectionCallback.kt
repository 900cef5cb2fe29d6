/*
 * On connection, prepares the client service and opens a session reporting to an
 * ActionBarResultReceiver, storing it on the SessionHost.
 */
package o

import android.content.ComponentName

class ServiceConnectionCallback internal constructor(private val text: SessionHost) : ClientServiceConnection() {

    override fun onClientConnected(name: ComponentName, service: ServiceClient) {
        service.prepare()
        text.session = service.openSession(ActionBarResultReceiver(text), null)
    }

    /**
     * The stored session is left unchanged on disconnect.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        // NO-OP
    }

}
