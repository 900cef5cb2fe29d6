/*
 * Maps a checkout request to its Metadata through a single method.
 */
package o;

public interface ClientMetadataProvider {
    Metadata getMetadata(CheckoutRequest checkoutRequest);
}
