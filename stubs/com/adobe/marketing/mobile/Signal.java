// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** The Signal extension. */
public final class Signal {

    /** registerExtension */
    public static void IconCompatParcelizer() {
        MobileCore.register(Signal.class.getName());
    }
}
