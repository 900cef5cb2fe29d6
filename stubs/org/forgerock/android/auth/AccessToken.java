// Stand-in for ForgeRock's Android auth SDK (not served): the OAuth 2 access token the sign-in issued (its value, the
// refresh and ID tokens, lifetime and scopes). o.Freezable is the tree's name for the SDK's token base (its value).
package org.forgerock.android.auth;

import java.util.HashSet;

public class AccessToken extends o.Freezable {
    public final String tokenType;
    public final String refreshToken;
    public final String idToken;
    public final long expiresIn;
    /** When the token stops working, epoch milliseconds. */
    public final long expiration;
    public final Scope scope;

    public AccessToken(String value, String tokenType, String refreshToken, String idToken, long expiresIn, Scope scope) {
        super(value);
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.idToken = idToken;
        this.expiresIn = expiresIn;
        this.expiration = System.currentTimeMillis() + expiresIn * 1000;
        this.scope = scope;
    }

    public boolean isExpired() { return System.currentTimeMillis() >= expiration; }

    /** The scopes granted with the token. */
    public static class Scope extends HashSet<String> {
        public static Scope parse(String scopes) {
            Scope s = new Scope();
            if (scopes != null) for (String one : scopes.trim().split("\\s+")) if (!one.isEmpty()) s.add(one);
            return s;
        }
    }
}
