/*
 * Supplies consent data by building consent lists from the cached user-consents response, fetching
 * consents from the API and writing results back to that cache. The builders read
 * UserConsentsCache each time they are called, so saveUserConsents must run first for them to see
 * a new response. It also answers a feature-flag query and holds an enabled switch that callers
 * can set.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import io.reactivex.Observable;

public class ConsentRequestHandler implements ConsentConfig {

    /**
     * Starts false and changes only through setEnabled.
     */
    private boolean enabled = false;

    @Override
    public ConsentListBuilder buildBasicConsents(Context context) {
        // Read from the shared cache on every call, so the next build picks up any later
        // saveUserConsents.
        BPmeUserConsents userConsents = UserConsentsCache.getInstance().getResponseGetUserConsents();
        ConsentListBuilder builder = new ConsentListBuilder(context);
        builder.addConsent("Terms and Conditions", true, "2.0", null, userConsents);
        builder.addConsent("Privacy Policy", true, "2.0", null, userConsents);
        return builder;
    }

    @Override
    public final boolean isImageTermsUpdateEnabled() {
        try {
            // Passes LDValue.of(false) as the default to the flag lookup, then casts the result's
            // value field to LDValue and reads it as a boolean.
            LDValue jsonFlag = (LDValue) FeatureFlags.getInstance()
                    .getJsonFlag(
                            "use-feature-image-tc-update",
                            LDValue.of(false),
                            true
                    ).value;
            return jsonFlag.booleanValue();
        } catch (LaunchDarklyException e) {
            // Any LaunchDarklyException turns the feature off instead of propagating.
            return false;
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final String getConsentString(Context context) {
        return StringProvider.INSTANCE.getStringValue(context);
    }

    @Override
    public final Observable<BPmeUserConsents> fetchUserConsents(Context context) {
        // The holder is created on the first call and reused after that, so every fetch goes
        // through the same API instance.
        if (ConsentApiHolder.instance == null) {
            ConsentApiHolder.instance = new ConsentApiHolder();
        }
        return ConsentApiHolder.instance
                .api
                .getUserConsents(context);
    }

    @Override
    public final void saveUserConsents(BPmeUserConsents bPmeUserConsents) {
        // This fills the cache that buildBasicConsents and buildLoyaltyConsents read.
        UserConsentsCache.getInstance().setResponseGetUserConsents(bPmeUserConsents);
    }


    @Override
    public final ConsentListBuilder buildLoyaltyConsents(Context context) {
        BPmeUserConsents userConsents = UserConsentsCache.getInstance().getResponseGetUserConsents();
        ConsentListBuilder builder = new ConsentListBuilder(context);
        // Starts with the same two entries as buildBasicConsents and adds two loyalty entries
        // after them, each with true, version "2.0" and null.
        builder.addConsent("Terms and Conditions", true, "2.0", null, userConsents);
        builder.addConsent("Privacy Policy", true, "2.0", null, userConsents);
        builder.addConsent("General Loyalty", true, "2.0", null, userConsents);
        builder.addConsent("Personal Loyalty", true, "2.0", null, userConsents);
        return builder;
    }

    @Override
    public final boolean hasAcceptedPrivacyPolicy(Context context) {

        BPmeUserInfo bPmeUserInfo = (BPmeUserInfo) StoredObjects.read(context, "user_info", new UserInfoTypeToken().getType());

        // The answer comes from ConsentChecker's check for "Privacy Policy" at version "2.0".
        return ConsentChecker.hasConsent("Privacy Policy", "2.0");
    }
}
