/*
 * Marker interface that extends SignatureVerifier and declares no members of its own.
 */
package o;

import app.SignatureVerifier;

public interface BillingAgreementDescription extends SignatureVerifier
{
}
