package com.bp.mobile.bpme.commonlibrary.utils.attribution.tracking;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/** Sends an attribution event to AppsFlyer. */
public final class AttributionTracker {

    private AttributionTracker() {
    }

    /** An event without the customer id (the wallet's loyalty registration, o/LoyaltyAddedConsumer.java). */
    public static void trackEvent(String eventName, Context context) {
        trackEvent(eventName, context, false);
    }

    public static void trackEvent(String eventName, Context context, boolean withCustomerId) {
        Map<String, Object> values = new HashMap<>();
        if (withCustomerId) {
            values.put("af_customer_user_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        }
        AppsFlyerLib.getInstance().logEvent(context, eventName, values);
    }
}
