/*
 * Adds no members; it only re-exposes SynchronousHttpClient under this type.
 */
package o;

public interface ShippingAddressOverride extends SynchronousHttpClient {
}
