/*
 * Instance methods pass straight to the PollingScheduler built from the constructor's context, so
 * each ConsentManager has its own; the two static checks read a consents response and need no
 * instance.
 */
package com.bp.mobile.bpme.commonlibrary.core;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsent;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;

import java.util.List;

import io.reactivex.Completable;
import o.PollingScheduler;

/** The enrolment's consent helper: the app's consent queue ({@link PollingScheduler}) and its checks. */
public final class ConsentManager {
    private final PollingScheduler consents;

    public ConsentManager(Context context) {
        consents = new PollingScheduler(context);
    }

    public void updateConsent(String consentType, boolean granted, String version, List<String> channels,
                              BPmeUserConsents existing) {
        consents.updateConsent(consentType, granted, version, channels, existing);
    }

    public Completable sendConsents(Context context) {
        return consents.sendConsents(context);
    }

    /** Whether the user has a record of the consent at all, accepted or not. */
    public static boolean hasConsent(String consentType, BPmeUserConsents response) {
        // A null response or a null list counts as no record.
        if (response == null || response.getUserConsentsList() == null) return false;
        for (BPmeUserConsent consent : response.getUserConsentsList()) {
            // Called on consentType, so a null consentType throws, while a consent whose type is
            // null simply fails to match.
            if (consentType.equals(consent.getConsentType())) return true;
        }
        return false;
    }

    public static boolean isConsentAccepted(String consentType, BPmeUserConsents response) {
        // Whether the consent was granted, not just recorded, is left to PollingScheduler.
        return PollingScheduler.isConsentGranted(consentType, response);
    }
}
