/*
 * Result consumer that ignores the delivered value and invalidates the auth token of the session
 * it was built with.
 */
package o;

public final class AuthErrorConsumer implements ResultConsumer {
    private AuthSession session;

    public AuthErrorConsumer(AuthSession authSession) {
        this.session = authSession;
    }

    @Override // o.ResultConsumer
    public final void accept(Object value) {
        AuthTokenInvalidator.invalidate(this.session);
    }
}
