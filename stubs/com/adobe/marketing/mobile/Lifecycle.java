// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** The Lifecycle extension. */
public final class Lifecycle {

    /** registerExtension */
    public static void MediaBrowserCompat$CustomActionResultReceiver() {
        MobileCore.register(Lifecycle.class.getName());
    }
}
