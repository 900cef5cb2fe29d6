/*
 * Casts the held basePresenter to TokenRequestPresenter and signals it on each token; the token
 * string itself is not passed on.
 */
package o;

public final class TokenRequestForwarder implements Generate3DSTokenRequest {
    private PresenterHolder sdk;

    public TokenRequestForwarder(PresenterHolder sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onTokenReceived(String token) {
        ((TokenRequestPresenter) this.sdk.basePresenter).onTokenReceived();
    }
}
