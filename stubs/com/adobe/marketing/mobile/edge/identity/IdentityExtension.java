// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.Extension;

/** The Edge Identity extension. */
public final class IdentityExtension extends Extension {
}
