/*
 * Subclass of getBearer with no members and only a private constructor.
 */
package o;

public final class AuthenticationInsight$1 extends getBearer {
    private AuthenticationInsight$1() {
    }
}
