// Stand-in for the Adobe Experience Platform mobile SDK (not served): the members the app calls, under the names it calls them.
package com.adobe.marketing.mobile.edge.consent;

import com.adobe.marketing.mobile.Extension;

/** The Edge Consent extension. */
public final class ConsentExtension extends Extension {
}
