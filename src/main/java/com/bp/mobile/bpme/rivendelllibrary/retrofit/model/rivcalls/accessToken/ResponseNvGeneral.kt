/*
 * Deserializes two XML access-token responses, rooted at nvcip and nvo, into one sealed type, so
 * callers read accessToken and status without checking which one arrived. Both roots are
 * non-strict and every element is optional, so unknown elements are skipped and missing ones
 * become null. Each element annotation sits on both the field and the constructor parameter, so
 * Simple XML can fill these immutable data classes through their constructors.
 */
package com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

sealed class ResponseNvGeneral {

    /**
     * Only the token and status are shared; expiry and token type are read from the concrete
     * class.
     */
    abstract val accessToken: String?
    abstract val status: Int?

    @Root(name = "nvcip", strict = false)
    data class ResponseNvcip(
            @field:Element(name = "exp", required = false) @param:Element(name = "exp", required = false) val expiresInCip: String?,
            @field:Element(name = "ttp", required = false) @param:Element(name = "ttp", required = false) val tokenTypeCip: String?,
            @field:Element(name = "tkn", required = false) @param:Element(name = "tkn", required = false) val accessTokenCip: String?,
            @field:Element(name = "st", required = false) @param:Element(name = "st", required = false) val statusCip: Int?
    ) : ResponseNvGeneral() {

        override val status: Int?
            get() = statusCip
        override val accessToken: String?
            get() = accessTokenCip
    }

    /**
     * Uses the same element names as ResponseNvcip; only the root name differs.
     */
    @Root(name = "nvo", strict = false)
    data class ResponseNvo(
            @field:Element(name = "exp", required = false) @param:Element(name = "exp", required = false) val expiresInIdp: String?,
            @field:Element(name = "ttp", required = false) @param:Element(name = "ttp", required = false) val tokenTypeIdp: String?,
            @field:Element(name = "tkn", required = false) @param:Element(name = "tkn", required = false) val accessTokenIdp: String?,
            @field:Element(name = "st", required = false) @param:Element(name = "st", required = false) val statusIdp: Int?
    ) : ResponseNvGeneral() {

        override val status: Int?
            get() = statusIdp
        override val accessToken: String?
            get() = accessTokenIdp
    }
}
