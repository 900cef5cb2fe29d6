/*
 * Decides whether an access token fits the current session, consulting the session store's token
 * manager when no SSO token was given.
 */
package app;

import org.forgerock.android.auth.AccessToken;
import org.forgerock.android.auth.SSOToken;

public final class SessionTokenMatcher implements TokenPredicate {
    private SessionStore session;
    private SSOToken ssoToken;

    public SessionTokenMatcher(SessionStore session, SSOToken ssoToken) {
        this.session = session;
        this.ssoToken = ssoToken;
    }

    // Without an expected SSO token the token's session is saved when allowed; otherwise it must match.
    @Override // app.TokenPredicate
    public final boolean test(AccessToken accessToken) {
        SessionStore store = this.session;
        SSOToken token = this.ssoToken;
        if (token == null) {
            // A token with no MediaBrowserCompat$ItemReceiver passes without any save.
            if (accessToken.MediaBrowserCompat$ItemReceiver == null) {
                return true;
            }
            if (store.tokenManager.canSaveSessionToken()) {
                store.tokenManager.saveSessionToken(accessToken.MediaBrowserCompat$ItemReceiver);
                return true;
            }
            // Rejected when the token manager does not allow saving.
            return false;
        }
        // With an expected SSO token, a missing value or one not equal to it fails the test.
        if (accessToken.MediaBrowserCompat$ItemReceiver == null || !accessToken.MediaBrowserCompat$ItemReceiver.equals(token)) {
            return false;
        }
        return true;
    }
}
