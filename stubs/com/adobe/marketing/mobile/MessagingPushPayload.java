// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/** The Adobe fields of a push message. */
public final class MessagingPushPayload {

    /** title */
    public final String write;
    /** body */
    public final String IconCompatParcelizer;
    /** action uri */
    public final String RemoteActionCompatParcelizer;
    /** data */
    public final Map<String, String> read;

    public MessagingPushPayload(RemoteMessage message) {
        Map<String, String> data = message.getData();
        read = data;
        write = data.get("adb_title");
        IconCompatParcelizer = data.get("adb_body");
        RemoteActionCompatParcelizer = data.get("adb_uri");
    }
}
