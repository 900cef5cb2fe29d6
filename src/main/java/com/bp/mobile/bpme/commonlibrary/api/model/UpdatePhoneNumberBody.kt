/*
 * Wraps the phone-number update details in a reqData property to form the request body.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

data class UpdatePhoneNumberBody(
    val reqData: UpdatePhoneNumberBodyDetails
)
