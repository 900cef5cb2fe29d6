// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile.edge.identity;

/** Authentication state of an identity. */
public enum AuthenticatedState {
    AMBIGUOUS, AUTHENTICATED, LOGGED_OUT
}
