/*
 * Reads the inline "bo" entries of a "bop" element as BurnOption items; if none appear,
 * listOfBurnOptions stays null rather than empty.
 */
package com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.qantasBurnProposition.response

import shared.BurnOption
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "bop", strict = false)
class QantasBalanceObject {
    @field:ElementList(entry = "bo", inline = true, required = false)
    var listOfBurnOptions: List<BurnOption>? = null
}
