package com.bp.mobile.bpme.commonlibrary.utils.analytics;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.log.Logger;

/** Records a named analytics event of the libraries (in the log). */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void trackEvent(String eventName, Context context) {
        Logger.debug("AnalyticsTracker", "event: " + eventName);
    }
}
