/*
 * Wraps one SfID, its field tagged "unenrolledOffersRequest" by annotation.
 */
package o

import com.bp.mobile.bpme.rewardsmanagerlibrary.model.SfID

class IdentityExtension(sfID: SfID) {
    @field:UpdateProfileErrorResponse(value = "unenrolledOffersRequest")
    val sfID: SfID = sfID
}
