/*
 * Wraps a reassignable SfID, its field tagged "GetAllOffersRequest" by annotation.
 */
package o

import com.bp.mobile.bpme.rewardsmanagerlibrary.model.SfID

class SfIdState(sfID: SfID) {
    @field:UpdateProfileErrorResponse(value = "GetAllOffersRequest")
    var sfID: SfID = sfID
}
