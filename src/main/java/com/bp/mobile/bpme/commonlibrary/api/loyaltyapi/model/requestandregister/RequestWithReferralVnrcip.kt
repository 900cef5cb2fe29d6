/*
 * Serializes as a "vnrcip" element. It passes the same customer ID and token up to
 * RequestVnrGeneral.Cip and adds the referral code, written as "rc".
 */
package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "vnrcip", strict = false)
data class RequestWithReferralVnrcip(
    override var customerCipID: String,
    override var cipToken: String,
    @get:Element(name = "rc")
    @set:Element(name = "rc")
    var referralCodeCip: String? = null
) : RequestVnrGeneral.Cip(customerCipID, cipToken)
