/*
 * Request body Simple XML writes as "vnrcr". It passes the customer ID and token on to the base
 * class and adds an optional "rc" referral code.
 */
package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "vnrcr", strict = false)
data class RequestWithReferralVnrcr(
    override var customerIdpID: String,
    override var idpToken: String,
    @get:Element(name = "rc")
    @set:Element(name = "rc")
    var referralCodeIdp: String? = null
) : RequestVnrGeneral.RequestBase(customerIdpID, idpToken)
