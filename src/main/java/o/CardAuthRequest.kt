/*
 * Maps a nacn XML element holding card numbers and a token; unknown child elements are ignored on
 * read.
 */
package o

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "nacn", strict = false)
class CardAuthRequest(

    @field:Element(name = "mid")
    var plasticCardNumber: String? = null,

    @field:Element(name = "cn")
    var virtualCardNumber: String? = null,

    @field:Element(name = "tkn")
    var idpToken: String? = null,

    @field:Element(name = "snm", required = false)
    var surname: String? = null
)
