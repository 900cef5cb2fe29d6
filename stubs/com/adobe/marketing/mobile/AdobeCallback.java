// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** Callback with one value. */
public interface AdobeCallback<T> {
    void call(T value);
}
