/*
 * Maps an optional token and card number from a gud XML element, skipping unknown child elements.
 */
package o

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "gud", strict = false)
class CardTokenInfo(

    @field:Element(name = "tkn", required = false)
    var token: String? = null,

    @field:Element(name = "cn", required = false)
    var cardNumber: String? = null
)
