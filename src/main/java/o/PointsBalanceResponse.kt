/*
 * Reads a nbv XML element into a CardModelBase with optional balance and forecast objects and a
 * linked-card list, skipping unknown elements.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.bppoints.response.BPBalanceObject
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.bppoints.response.BPForecastObject
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "nbv", strict = false)
class PointsBalanceResponse(

    @field:Element(name = "bl", required = false)
    var balanceObject: BPBalanceObject? = null,

    @field:Element(name = "fcl", required = false)
    var forecastObject: BPForecastObject? = null,

    @field:ElementList(name = "ecl", required = false)
    var extraLinkedCardNumbersList: MutableList<LinkedCardNumber>? = null
) : CardModelBase()
