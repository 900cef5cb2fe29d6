/*
 * Answers the two marketing-consent questions from the user consents last stored in
 * UserConsentsCache, with no request of its own. A missing response or a missing list gives false,
 * and so does a list with no matching entry.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsent;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;

final class CachedConsentChecker implements ConsentChecker {
    public CachedConsentChecker() {
    }

    @Override
    public final boolean hasGeneralMarketingConsent() {
        BPmeUserConsents userConsents = UserConsentsCache.getInstance().getResponseGetUserConsents();
        if (userConsents == null || userConsents.getUserConsentsList() == null) {
            return false;
        }
        for (BPmeUserConsent bPmeUserConsent : userConsents.getUserConsentsList()) {
            // General Marketing counts only when it is accepted and its channel list is non-null;
            // the first such entry returns true.
            if (bPmeUserConsent.getConsentType().equals("General Marketing") && bPmeUserConsent.isConsentAccepted() && bPmeUserConsent.getConsentChannels() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPersonalMarketingConsent() {
        BPmeUserConsents userConsents = UserConsentsCache.getInstance().getResponseGetUserConsents();
        if (userConsents == null || userConsents.getUserConsentsList() == null) {
            return false;
        }
        for (BPmeUserConsent bPmeUserConsent : userConsents.getUserConsentsList()) {
            // Personal Marketing needs only acceptance; its channels are not checked.
            if (bPmeUserConsent.getConsentType().equals("Personal Marketing") && bPmeUserConsent.isConsentAccepted()) {
                return true;
            }
        }
        return false;
    }
}
