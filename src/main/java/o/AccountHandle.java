/*
 * Marker interface with no members of its own; everything comes from GoogleSignInAccount.
 */
package o;

public interface AccountHandle extends GoogleSignInAccount {
}
