// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;

/** The Edge Network extension: keeps the experience events sent (no network here). */
public final class Edge {

    private static final List<ExperienceEvent> sent = new ArrayList<>();

    /** registerExtension */
    public static void read() {
        MobileCore.register(Edge.class.getName());
    }

    /** sendEvent */
    public static void read(ExperienceEvent event, Object callback) {
        if (event != null) {
            sent.add(event);
        }
    }

    public static List<ExperienceEvent> getSentEvents() {
        return sent;
    }
}
