/*
 * Interceptor step that builds a token request from the chain's data, sends it through the
 * RequestClient, and routes the asynchronous result back to the chain.
 */
package o;

import java.util.Collections;

import org.forgerock.android.auth.AccessToken;

public final class TokenRequester implements Interceptor {
    private final RequestClient client;

    public TokenRequester(RequestClient element) {
        this.client = element;
    }

    @Override
    public final void intercept(final Interceptor.Chain receiver, Object object) {
        // The object argument must be TokenRequestData, otherwise this cast throws
        // ClassCastException.
        TokenRequestData tokenRequestData = (TokenRequestData) object;
        TokenRequest request = new TokenRequest(tokenRequestData.source.write, tokenRequestData.source.params, tokenRequestData.source.extras);
        client.write(tokenRequestData.server, request, Collections.emptyMap(), new ResultListener<AccessToken>() {

            @Override
            public void onSuccess(AccessToken accessToken) {
                // On success, the token is passed on through the chain's read.
                receiver.read(accessToken);
            }

            @Override
            public void onException(Exception exception) {
                // Failures reach the chain's listener only when one is set; otherwise the
                // exception is dropped.
                ResultListener<AccessToken> resultListener = receiver.listener();
                if (resultListener != null) {
                    resultListener.onException(exception);
                }
            }
        });
    }
}
