/*
 * Token operations contract: asynchronous calls report through a ResultListener, yielding an
 * AccessToken from a grant, an SSO token exchange or an options-based request, or completion of
 * logout, while isAuthenticated and saveToken act synchronously.
 */
package o;

import java.util.Map;

import auth.ResultListener;

import org.forgerock.android.auth.AccessToken;
import org.forgerock.android.auth.SSOToken;

public interface TokenApi {
    void authenticate(AuthorizationGrant grant, ResultListener<AccessToken> listener);

    void exchangeSsoToken(SSOToken ssoToken, Map<String, String> map, ResultListener<AccessToken> listener);

    boolean isAuthenticated();

    void logout(ResultListener<Void> listener);

    void requestToken(String str, TokenRequestOptions options, Map<String, String> map, ResultListener<AccessToken> listener);

    void saveToken(AccessToken accessToken);
}
