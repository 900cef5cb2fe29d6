/*
 * Holds one optional AllOffers value, its field tagged "GetAllOffersResponse" by annotation.
 */
package o

import com.bp.mobile.bpme.rewardsmanagerlibrary.model.AllOffers

class AllOffersHolder {
    @field:UpdateProfileErrorResponse(value = "GetAllOffersResponse")
    var allOffers: AllOffers? = null
}
