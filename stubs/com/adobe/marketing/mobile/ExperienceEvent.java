// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

import java.util.Map;

/** An XDM experience event for Edge. */
public final class ExperienceEvent {

    private Map<String, Object> xdm;
    private Map<String, Object> data;

    /** setXdmSchema */
    public static void write(ExperienceEvent event, Map<String, Object> xdm) {
        event.xdm = xdm;
    }

    /** setData */
    public static void MediaBrowserCompat$CustomActionResultReceiver(ExperienceEvent event, Map<String, Object> data) {
        event.data = data;
    }

    /** getXdmSchema */
    public static Map<String, Object> write(ExperienceEvent event) {
        return event.xdm;
    }

    public static final class Builder {

        /** built */
        public boolean RemoteActionCompatParcelizer;

        /** the event being built */
        public final ExperienceEvent write = new ExperienceEvent();
    }
}
