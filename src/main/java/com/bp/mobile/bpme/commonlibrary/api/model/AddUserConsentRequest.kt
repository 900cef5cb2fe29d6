/*
 * Wraps a nullable list of ConsentRequestData tagged with the annotation string "reqData". The
 * list is null when omitted.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

data class AddUserConsentRequest(

        @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "reqData")
        var consentRequestData: List<ConsentRequestData>? = null
)
