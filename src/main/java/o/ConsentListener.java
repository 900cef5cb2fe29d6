/*
 * Callbacks told of an updated consent id or of cleared consent.
 */
package o;

public interface ConsentListener {
    void onConsentUpdated(ConsentId consentId);

    void onConsentCleared();
}
