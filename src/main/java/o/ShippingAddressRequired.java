/*
 * Adds no members; it only re-exposes SignatureVerifier under this type.
 */
package o;

import app.SignatureVerifier;

public interface ShippingAddressRequired extends SignatureVerifier {
}
