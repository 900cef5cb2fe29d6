/*
 * Two Simple XML response shapes, "vnrcr" and "vnrcip", each read an optional "cn" element into
 * their own field. Both expose it through the shared abstract cardNumber, so callers can read the
 * card number from either one.
 */
package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister

import common.ResponseBase
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

sealed class ResponseVnrGeneral : ResponseBase() {
    @Root(name = "vnrcr", strict = false)
    data class ResponseVnrcr(
        @field:Element(name = "cn", required = false)
        @param:Element(name = "cn", required = false)
        val cardNumberIdp: String = ""
    ) : ResponseVnrGeneral() {
        /**
         * Because "cn" is marked required = false, a missing element keeps the default "", so this
         * returns an empty string instead of failing the parse.
         */
        override val cardNumber: String
            get() = cardNumberIdp
    }

    @Root(name = "vnrcip", strict = false)
    data class ResponseVnrcip(
        @field:Element(name = "cn", required = false)
        @param:Element(name = "cn", required = false)
        val cardNumberCip: String = ""
    ) : ResponseVnrGeneral() {
        override val cardNumber: String
            get() = cardNumberCip
    }

    abstract val cardNumber: String
}
