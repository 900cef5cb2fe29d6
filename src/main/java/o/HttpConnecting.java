/*
 * A stateless singleton error consumer: accept casts its argument to Throwable, so any other type
 * fails, then calls logError without passing it.
 */
package o;

public final class HttpConnecting implements DeleteAccountResponse {
    public static final HttpConnecting INSTANCE = new HttpConnecting();

    private HttpConnecting() {
    }

    @Override // app.DeleteAccountResponse
    public final void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        ListenerEdgeIdentityRequestIdentity.logError();
    }
}
