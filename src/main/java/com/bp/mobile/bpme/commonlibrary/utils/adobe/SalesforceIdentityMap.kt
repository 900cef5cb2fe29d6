/*
 * Holds the customer id under salesforceId for AdobeIdentityPayload's identities entry.
 */
package com.bp.mobile.bpme.commonlibrary.utils.adobe

internal class SalesforceIdentityMap(salesforceId: String) : HashMap<String, Any>() {
    init {
        put("salesforceId", salesforceId)
    }
}
