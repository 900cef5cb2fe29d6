// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

import android.content.Intent;

import java.util.Map;

/** The Messaging (push) extension. */
public final class Messaging {

    public static final String TRACKING_KEY = "adb_m_id";

    /** registerExtension */
    public static void MediaBrowserCompat$CustomActionResultReceiver() {
        MobileCore.register(Messaging.class.getName());
    }

    /** Puts the message id into the intent so the opening can be tracked; false when there is nothing to add. */
    public static boolean addPushTrackingDetails(Intent intent, String messageId, Map<String, String> data) {
        if (intent == null || messageId == null) {
            return false;
        }
        intent.putExtra(TRACKING_KEY, messageId);
        return true;
    }

    /** handleNotificationResponse: a tracked notification was opened. */
    public static void MediaBrowserCompat$CustomActionResultReceiver(Intent intent, String actionId) {
        if (intent == null || intent.getStringExtra(TRACKING_KEY) == null) {
            return;
        }
        MobileCore.IconCompatParcelizer(new Event.Builder("Push notification interaction", "com.adobe.eventType.messaging",
                "com.adobe.eventSource.requestContent").write(), null);
    }
}
