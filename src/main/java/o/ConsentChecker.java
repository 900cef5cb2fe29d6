package o;

/**
 * Answers whether each marketing consent is currently accepted.
 */
public interface ConsentChecker {
    boolean hasGeneralMarketingConsent();

    boolean hasPersonalMarketingConsent();

    /**
     * Whether the signed-in user's consents, as last read (UserConsentsCache), hold an accepted consent of
     * {@code consentType} at {@code version}.
     */
    static boolean hasConsent(String consentType, String version) {
        com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents consents =
                com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache.getInstance().getResponseGetUserConsents();
        if (consents == null || consents.getUserConsentsList() == null) {
            return false;
        }
        for (com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsent consent : consents.getUserConsentsList()) {
            if (consentType.equals(consent.getConsentType()) && consent.isConsentAccepted()
                    && version.equals(consent.getConsentVersion())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user has a record of {@code consentType} at all, accepted or not (the enrolment's check). */
    static boolean hasConsent(String consentType, com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents consents) {
        return com.bp.mobile.bpme.commonlibrary.core.ConsentManager.hasConsent(consentType, consents);
    }

    /** Whether the user has a record of {@code consentType} that is not accepted. */
    static boolean isConsentDenied(String consentType, com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents consents) {
        return hasConsent(consentType, consents) && !PollingScheduler.isConsentGranted(consentType, consents);
    }
}
