/*
 * Callback pair: success delivers BPmeUserConsents, while failure carries no detail.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;

public interface UserConsentListener {
    void onUserConsentResponseSuccess(BPmeUserConsents consents);

    void onUserConsentResponseFail();
}
