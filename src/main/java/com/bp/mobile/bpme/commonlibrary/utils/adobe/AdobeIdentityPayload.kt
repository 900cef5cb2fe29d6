/*
 * Builds the map nested under _bpapac in journey events: identities always holds the customer id,
 * and attributes is added only when siteId is non-null.
 */
package com.bp.mobile.bpme.commonlibrary.utils.adobe

internal class AdobeIdentityPayload(siteId: String?, customerId: String) : HashMap<String, Any>() {
    init {
        put("identities", SalesforceIdentityMap(customerId))
        siteId?.let { nonNullSiteId ->
            put("attributes", SiteIdAttributeMap(nonNullSiteId))
        }
    }
}
