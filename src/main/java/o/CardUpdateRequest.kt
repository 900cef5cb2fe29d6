/*
 * Maps an open class to a nacn XML element with card numbers, a token and a code, ignoring unknown
 * children on read.
 */
package o

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "nacn", strict = false)
open class CardUpdateRequest(

    @field:Element(name = "cn")
    var virtualCardNumber: String? = null,

    @field:Element(name = "tkn")
    var idpToken: String? = null,

    @field:Element(name = "can")
    var plasticCardNumber: String? = null,

    @field:Element(name = "ac", required = false)
    var cvvCode: String? = null
)
