package com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The loyalty service's access-token request (XML, beside [ResponseNvGeneral]): the member's card number, customer id
 * and the sign-in's token. "nvcip" asks for the customer identity platform's token (Primary), "nvo" for the other
 * identity provider's (Secondary); both carry the same elements.
 */
sealed class RequestNvGeneral {

    abstract class Payload(
        @field:Element(name = "cn", required = false) var cardNumber: String?,
        @field:Element(name = "cid", required = false) var customerId: String?,
        @field:Element(name = "tkn", required = false) var token: String?
    ) : RequestNvGeneral()

    @Root(name = "nvcip", strict = false)
    open class RequestNvcip(cardNumber: String?, customerId: String?, token: String?) : Payload(cardNumber, customerId, token)

    @Root(name = "nvo", strict = false)
    open class RequestNvo(cardNumber: String?, customerId: String?, token: String?) : Payload(cardNumber, customerId, token)

    @Root(name = "nvcip", strict = false)
    class Primary(cardNumber: String?, customerId: String?, token: String?) : RequestNvcip(cardNumber, customerId, token)

    @Root(name = "nvo", strict = false)
    class Secondary(cardNumber: String?, customerId: String?, token: String?) : RequestNvo(cardNumber, customerId, token)
}
