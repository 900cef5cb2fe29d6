/*
 * Referral event names pass through one eagerly created instance to AnalyticsTracker.trackEvent,
 * which drops them while app.TrackingChoice is off and otherwise writes them to the debug log.
 */
package com.bp.mobile.bpme.commonlibrary.utils.referral.events;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.analytics.AnalyticsTracker;

/** The referral programme's events, recorded with the app's analytics. */
public final class ReferralEventTracker {
    private static final ReferralEventTracker INSTANCE = new ReferralEventTracker();

    public static ReferralEventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventName) {
        AnalyticsTracker.trackEvent(eventName, context);
    }
}
