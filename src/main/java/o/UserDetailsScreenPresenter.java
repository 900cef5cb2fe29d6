/*
 * Subtype of UserDetailsPresenter that declares no methods of its own.
 */
package o;

public interface UserDetailsScreenPresenter extends UserDetailsPresenter {

}
