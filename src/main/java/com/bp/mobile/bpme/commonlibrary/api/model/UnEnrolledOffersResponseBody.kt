/*
 * Wraps the reply so that its payload is read from the "unenrolledOffersResponse" key.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import common.SerializedName

data class UnEnrolledOffersResponseBody(
    @SerializedName("unenrolledOffersResponse")
    val unEnrolledOffersResponse: UnEnrolledOffersResponse
)
