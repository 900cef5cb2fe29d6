package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The loyalty service's enrolment request (written beside the tree's [ResponseVnrGeneral]): the customer's id and
 * sign-in token, and a referral code when the user came with one; `vnrcip` for a CIP sign-in, `vnrcr` for an IdP one.
 */
sealed class RequestVnrGeneral {

    abstract class Payload(
        @field:Element(name = "cid", required = false) var customerId: String?,
        @field:Element(name = "tkn", required = false) var token: String?,
        @field:Element(name = "rc", required = false) var referralCode: String?
    ) : RequestVnrGeneral()

    @Root(name = "vnrcip", strict = false)
    class Cip(customerId: String?, token: String?, referralCode: String? = null) : Payload(customerId, token, referralCode)

    @Root(name = "vnrcr", strict = false)
    class Cr(customerId: String?, token: String?, referralCode: String? = null) : Payload(customerId, token, referralCode)
}
