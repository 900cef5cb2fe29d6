/*
 * Serializes a points payment request as a "qtp" XML element through Simple XML.
 */
package app

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "qtp", strict = false)
class PointsPaymentRequest{

    /**
     * None of these elements sets required = false, so Simple XML treats each one as required.
     */
    @field:Element(name = "qtk")
    var qantasAccessToken: String?=null

    @field:Element(name = "tkn")
    var idpToken: String?=null

    @field:Element(name = "lcd")
    var siteCode: String?=null

    @field:Element(name = "tam")
    var transactionAmount: String?=null

    @field:Element(name = "cn")
    var virtualCardNumber: String?=null
}
