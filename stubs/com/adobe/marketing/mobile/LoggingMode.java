// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** Log levels of the SDK. */
public enum LoggingMode {
    ERROR, WARNING, DEBUG, VERBOSE
}
