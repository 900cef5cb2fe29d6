/*
 * Forwards consumed values to the delegate's MediaBrowserCompat$CustomActionResultReceiver,
 * keeping only setExecutorFactory instances.
 */
package o;

public final class ForwardingConsumer implements DeleteAccountResponse {
    private ListenerEdgeIdentityRequestIdentity delegate;

    public ForwardingConsumer(ListenerEdgeIdentityRequestIdentity listenerEdgeIdentityRequestIdentity) {
        this.delegate = listenerEdgeIdentityRequestIdentity;
    }

    @Override
    public final void accept(Object obj) {
        // A non-setCache argument throws ClassCastException here; null passes the cast but fails
        // instanceof, so it is dropped silently.
        setCache cache = (setCache) obj;
        ListenerEdgeIdentityRequestIdentity listenerEdgeIdentityRequestIdentity = this.delegate;
        if (cache instanceof setExecutorFactory) {
            listenerEdgeIdentityRequestIdentity.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer((setExecutorFactory) cache);
        }
    }
}
