/*
 * Abstract holder of three mutable public URIs plus an abstract consumer-ID accessor.
 */
package o;

import java.net.URI;

public abstract class OrderDetailsPayload$OrderDetailsProvisioning {
    public URI callbackUri;
    public abstract getConsumerID getConsumerId();
    public URI redirectUri;
    public URI returnUri;
}
