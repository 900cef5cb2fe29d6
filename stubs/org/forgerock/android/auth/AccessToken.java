// Stand-in for ForgeRock's Android auth SDK (not served): the access token type, here only its scope set.
package org.forgerock.android.auth;

import java.util.HashSet;

public class AccessToken {

    /** The scopes granted with the token. */
    public static class Scope extends HashSet<String> {
    }
}
