/*
 * Holds the site id under siteId for AdobeIdentityPayload's attributes entry.
 */
package com.bp.mobile.bpme.commonlibrary.utils.adobe

internal class SiteIdAttributeMap(siteId: String) : HashMap<String, Any>() {
    init {
        put("siteId", siteId)
    }
}
