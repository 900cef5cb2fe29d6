package com.bp.mobile.bpme.commonlibrary.utils.analytics;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.log.Logger;

/** Records a named analytics event of the libraries (in the log), while the user lets the app record their activity. */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void trackEvent(String eventName, Context context) {
        if (!app.TrackingChoice.isOn()) {
            return;
        }
        Logger.debug("AnalyticsTracker", "event: " + eventName);
    }
}
