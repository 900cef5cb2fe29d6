/*
 * Subtype of SynchronousHttpClient that adds no members.
 */
package o;

public interface isShippingAddressRequired extends SynchronousHttpClient {
}
