/*
 * Marker subtype of BaseAccount with no members of its own.
 */
package o;

public interface SignInAccount extends BaseAccount {
}
