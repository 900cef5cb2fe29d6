/*
 * Wraps one SfID, its field tagged "allPartnerOffersRequest" by annotation.
 */
package o

import com.bp.mobile.bpme.rewardsmanagerlibrary.model.SfID

class IdentityGenericPair(sfID: SfID) {
    @field:UpdateProfileErrorResponse(value = "allPartnerOffersRequest")
    val sfID: SfID = sfID
}
