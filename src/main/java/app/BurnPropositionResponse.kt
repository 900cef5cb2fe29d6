/*
 * Maps a "gqbp" XML response onto nullable properties through Simple XML. strict = false lets
 * unknown elements pass, and "bop" is the only element that must be present.
 */
package app

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.qantasBurnProposition.response.QantasBalanceObject
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "gqbp", strict = false)
class BurnPropositionResponse : BaseResponse(){

    @field:Element(required = false,name = "ber")
    var burnExchangeRate: String?=null

    @field:Element(required = false,name = "eer")
    var earnExchangeRate: String?=null

    @field:Element(name = "bop")
    var burnOptions: QantasBalanceObject? = null

}
