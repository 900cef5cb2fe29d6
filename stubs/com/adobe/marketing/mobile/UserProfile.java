// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** The UserProfile extension. */
public final class UserProfile {

    /** registerExtension */
    public static void read() {
        MobileCore.register(UserProfile.class.getName());
    }
}
