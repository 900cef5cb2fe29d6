/*
 * Subtype of UserDetailsView that declares no methods of its own.
 */
package o;

public interface UserDetailsScreenView extends UserDetailsView {

}
