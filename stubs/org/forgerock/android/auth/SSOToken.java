// Stand-in for ForgeRock's Android auth SDK (not served): the single-sign-on session token type.
package org.forgerock.android.auth;

public class SSOToken {
}
