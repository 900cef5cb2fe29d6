/*
 * Subtype of UserDetailsInteractor that declares no methods of its own.
 */
package o;

public interface UserDetailsScreenInteractor extends UserDetailsInteractor {
}
