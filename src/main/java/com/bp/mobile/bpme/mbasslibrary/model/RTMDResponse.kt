/*
 * Holds an optional RetrieveMobileTransactionMetadataRequest, null by default, whose field carries
 * an UpdateProfileErrorResponse annotation.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import o.UpdateProfileErrorResponse

data class RTMDResponse(
    @field:UpdateProfileErrorResponse("RetrieveMobileTransactionMetadataRequest")
    var retrieveMobileTransactionMetadataRequest: RetrieveMobileTransactionMetadataRequest? = null,
)
