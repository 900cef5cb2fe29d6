// Stand-in for ForgeRock's Android auth SDK (not served): the signed-in user of this process. The SDK keeps the user's
// tokens once a sign-in stored them (saveToken below); getCurrentUser() is null while nobody is signed in.
package org.forgerock.android.auth;

public class FRUser {
    private static FRUser current;

    /** The user's tokens (the tree names this holder "write"). */
    public final write read;

    private FRUser(AccessToken token) {
        this.read = new write(token);
    }

    /** The signed-in user, or null. */
    public static synchronized FRUser getCurrentUser() { return current; }

    /** Keeps the token of a finished sign-in (or its refresh) as the current user's; null signs the user out. */
    public static synchronized void saveToken(AccessToken token) {
        current = token == null ? null : new FRUser(token);
    }

    /** Ends the current user's session here (the server's tokens are revoked by the caller). */
    public void logout() {
        synchronized (FRUser.class) {
            if (current == this) current = null;
        }
    }

    /** The user's token holder. */
    public static final class write {
        private final AccessToken token;

        write(AccessToken token) { this.token = token; }

        /** The user's access token. */
        public AccessToken write() { return token; }
    }
}
