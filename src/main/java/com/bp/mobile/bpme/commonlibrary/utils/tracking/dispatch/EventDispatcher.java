/*
 * Turns a TrackingEvent into its name and hands it to AnalyticsTracker.trackEvent, so the same
 * tracking choice gates it.
 */
package com.bp.mobile.bpme.commonlibrary.utils.tracking.dispatch;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.utils.analytics.AnalyticsTracker;
import com.bp.mobile.bpme.commonlibrary.utils.tracking.events.TrackingEvent;

/** Sends an app event to analytics. */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static void dispatch(Context context, TrackingEvent event) {
        // A null event throws here.
        AnalyticsTracker.trackEvent(event.getName(), context);
    }
}
