package o

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** The loyalty service's `getMarketingOffers` request ([LongVariant]): the loyalty token and the member's card. */
@Root(name = "mol")
class MarketingOffersRequest(
    @field:Element(name = "tkn", required = false)
    var token: String? = null,

    @field:Element(name = "cn", required = false)
    var cardNumber: String? = null
)

/** The status every XML answer of the loyalty service carries (`st`, 0: done). */
open class BaseXmlResponse {
    @field:Element(name = "st", required = false)
    var status: Int = 0
}
