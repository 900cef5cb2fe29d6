// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** Told when registering an extension fails. */
public interface ExtensionErrorCallback<T> {
    void error(T error);
}
