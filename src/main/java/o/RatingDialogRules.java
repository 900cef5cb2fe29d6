/*
 * Contract for rating dialog decisions, layered on BaseRatingDialogRules. It covers
 * earn-preference checks on a user-data response, polling state queries, expiry date updates and
 * windows, feature and first-login flags, and analytics events sent with a context.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse;

public interface RatingDialogRules extends BaseRatingDialogRules {
    boolean isInExpiryWindow();

    boolean isPartnerEarnPreference(GetUserDataResponse getUserDataResponse);

    void sendAdobeEvent(String str, Context context);

    boolean isPollingScheduled();

    void updateExpiryDate();

    boolean isFirstTimeLoggedIn();

    boolean isFeatureEnabled();

    boolean isBurnExpired();

    boolean isPollingEnabled();

    boolean isPastExpiryGracePeriod();

    boolean isBurnWarningWindow();

    boolean hasPendingPoll();

    boolean isPollingActive();

    boolean isRewardsEarnPreference(GetUserDataResponse getUserDataResponse);

    void sendHomeScreenLaunchEvent(Context context);
}
