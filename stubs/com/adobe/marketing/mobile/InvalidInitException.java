// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile;

/** Thrown when an extension cannot start. */
public class InvalidInitException extends Exception {
}
