// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** Why an extension could not be registered. */
public final class ExtensionError {

    private final String name;

    /** The error's name, as o/ConsentErrorCallback.java reads it. */
    public final String MediaBrowserCompat$CustomActionResultReceiver;

    public ExtensionError(String name) {
        this.name = name;
        this.MediaBrowserCompat$CustomActionResultReceiver = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
