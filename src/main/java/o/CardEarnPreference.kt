/*
 * Simple XML mapping of a cep element whose optional cn, ep and tkn children are kept as nullable
 * text; strict = false tolerates unmapped elements.
 */
package o

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "cep", strict = false)
class CardEarnPreference {
    @field:Element(name = "cn", required = false)
    var cardNumber: String? = null

    @field:Element(name = "ep", required = false)
    var earnPreference: String? = null

    @field:Element(name = "tkn", required = false)
    var token: String? = null
}
