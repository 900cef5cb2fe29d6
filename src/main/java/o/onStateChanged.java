/*
 * Resolves a client to a result in two steps. It looks up a kind for the client in the held source
 * with setProductCode.read, then has the held observer convert that kind.
 */
package o;

public final class onStateChanged implements SDKNotInitializedException {
    private final getQuantity source;
    private final PayPalLifecycleObserver observer;

    public onStateChanged(getQuantity source, PayPalLifecycleObserver observer) {
        AnalyticsDatabase_Impl.write(source, "");
        AnalyticsDatabase_Impl.write(observer, "");
        this.source = source;
        this.observer = observer;
    }

    @Override // o.SDKNotInitializedException
    public final ExtendedInvalidKeySpecException resolve(PreferredPaymentMethodsClient client) {
        AnalyticsDatabase_Impl.write(client, "");
        setKind kind = setProductCode.read(this.source, client);
        // If the source has no kind for this client, the result is null and the observer is never
        // called.
        if (kind == null) {
            return null;
        }
        // The kind's owner and the client go through AnalyticsDatabase_Impl.compareValues before
        // the observer converts the kind.
        AnalyticsDatabase_Impl.compareValues(kind.getOwner(), client);
        return this.observer.write(kind);
    }
}
