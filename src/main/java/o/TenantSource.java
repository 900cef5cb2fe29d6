/*
 * Declares no members of its own; it only extends
 * PriceMatchNavigationOrigin$PaymentSuccessfulScreen.
 */
package o;

public interface TenantSource extends PriceMatchNavigationOrigin$PaymentSuccessfulScreen {
}
