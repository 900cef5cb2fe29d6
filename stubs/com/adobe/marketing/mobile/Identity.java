// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** The Identity extension. */
public final class Identity {

    /** registerExtension */
    public static void read() {
        MobileCore.register(Identity.class.getName());
    }
}
